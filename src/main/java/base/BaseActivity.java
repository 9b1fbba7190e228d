package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of every screen of the app: the one activity type that dialogs, ads and helpers receive. */
public class BaseActivity extends AppCompatActivity {
}
