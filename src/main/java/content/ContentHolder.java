package content;

import app.dialog.AppDialog;

import base.BaseActivity;
import base.AdSlot;

import java.util.List;

/**
 * Ad slot with a house-ad fallback: when the interstitial cannot be loaded, dialog holds the
 * "more apps" list built from list (AppInfo entries).
 */
public final class ContentHolder extends AdSlot {
    public AppDialog dialog;
    /**
     * Raw List; each element is an AppInfo and is cast where it is read.
     */
    public final List list;

    public ContentHolder(BaseActivity activity, List list) {
        super(activity);
        this.list = list;
    }
}
