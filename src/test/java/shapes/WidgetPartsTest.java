/*
 * Unit tests for standalone view and helper pieces, run under Robolectric against a BaseActivity
 * context: line-height attribute lookup, shared drawable state and a corner path, the carousel
 * debug decoration, the view-model cleaner and the legacy camera opener. Most tests build objects
 * and set public fields directly rather than going through a full layout.
 */
package shapes;

import static org.junit.Assert.*;

import android.graphics.*;
import android.hardware.Camera;
import android.util.AttributeSet;
import androidx.lifecycle.*;
import androidx.recyclerview.widget.RecyclerView;
import app.carousel.*;
import app.widget.LineHeightTextView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCamera;
import sorg.hallowen.alien.video.call.chat.R;
import viewmodel.ViewModelCleaner;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    /**
     * JUnit builds a fresh test instance, and so a fresh activity, for every test.
     */
    final base.BaseActivity a = Robolectric.buildActivity(base.BaseActivity.class).setup().get();

    @Test
    public void lineHeightFromFirstSetAttribute() {
        AttributeSet both = Robolectric.buildAttributeSet().addAttribute(android.R.attr.lineHeight, "30px")
                .addAttribute(R.attr.lineHeight, "50px").build();
        AttributeSet app = Robolectric.buildAttributeSet().addAttribute(R.attr.lineHeight, "50px").build();
        assertEquals(50, new LineHeightTextView(a, app).getLineHeight());
        assertEquals(30, first(both));
        assertEquals(50, first(app));
        // With both set, the framework value 30 wins; with only the app value set, 50 is used;
        // with neither, the result is -1.
        assertEquals(-1, first(Robolectric.buildAttributeSet().build()));
    }

    int first(AttributeSet attrs) {
        return LineHeightTextView.resolveFirstDimension(a, a.obtainStyledAttributes(attrs, app.styles.LineHeightAttrs.styleable), 1, 2);
    }

    @Test
    public void drawableStateSharesAllButInsets() {
        DrawableState s = new DrawableState(new ShapeAppearance());
        s.insets = new Rect(1, 2, 3, 4);
        StateDrawable d = (StateDrawable) s.newDrawable();
        // A drawable made from the state comes back already mutated, and mutating it again keeps
        // the same state.
        assertTrue(d.mutated);
        assertSame(s, d.mutate().getConstantState());
        DrawableState copy = new DrawableState(s);
        // The copy gets its own insets, so editing it leaves the source's left at 1.
        copy.insets.left = 9;
        assertEquals(1, s.insets.left);
        PathBuilder path = new PathBuilder();
        // With interpolation 0.5 on a corner of size 10, the path starts at y 5 and ends at x 5.
        new ArcShape().getCornerPath(0.5f, 10, path);
        assertEquals(5f, path.startY, 0f);
        assertEquals(5f, path.endX, 1e-5f);
    }

    @Test
    public void debugDecorationDrawsOneLinePerKeyline() {
        RecyclerView rv = new RecyclerView(a);
        recycler.LayoutManagerBase lm = new com.google.android.material.carousel.CarouselLayoutManager();
        rv.setLayoutManager(lm);
        // With top padding 7, bottom padding 3 and height 100, each keyline spans y 7 to 97.
        rv.setPadding(0, 7, 0, 3);
        lm.height = 100;
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
                lines.add(x0 + "," + y0 + "," + y1 + "," + Integer.toHexString(p.getColor()));
            }
        };
        CarouselDebugDecoration deco = new CarouselDebugDecoration();
        // With no keylines set, this call draws nothing; only the two later lines appear.
        deco.onDrawOver(canvas, rv, new RecyclerView.State());
        Keyline near = new Keyline();
        Keyline far = new Keyline();
        near.location = 12;
        far.location = 40;
        deco.keylines = List.of(near, far);
        deco.onDrawOver(canvas, rv, new RecyclerView.State());
        // Each line is drawn at its keyline's location in opaque magenta (ffff00ff).
        assertEquals(List.of("12.0,7.0,97.0,ffff00ff", "40.0,7.0,97.0,ffff00ff"), lines);
        assertEquals(a.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width), deco.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void cleanerEmptiesItsEntriesWhenCleared() {
        ViewModelStore store = new ViewModelStore();
        ViewModelCleaner vm = new ViewModelProvider(store, ViewModelCleaner.CLEANER).get(ViewModelCleaner.class);
        vm.viewModelMap.values[0] = "x";
        // A fake entry is planted so that clearing the store must empty it.
        vm.viewModelMap.size = 1;
        store.clear();
        assertEquals(0, vm.viewModelMap.size);
        assertNull(vm.viewModelMap.values[0]);
    }

    @Test
    public void legacyBranchOpensFirstFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A default CameraInfo faces back, so with only camera 0 no camera is opened.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        legacy.CameraHolder none = new legacy.CameraHolder();
        new camera.CameraSurfaceListener(0, none).onSurfaceTextureAvailable(null, 1, 1);
        assertNull(none.camera);
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamera.addCameraInfo(2, front);
        legacy.CameraHolder holder = new legacy.CameraHolder();
        new camera.CameraSurfaceListener(0, holder).onSurfaceTextureAvailable(null, 1, 1);
        // With front cameras at 1 and 2, the first one, id 1, is opened, turned to 90 degrees and
        // previewed.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(90, Shadows.shadowOf(holder.camera).getDisplayOrientation());
        assertTrue(Shadows.shadowOf(holder.camera).isPreviewing());
    }
}
