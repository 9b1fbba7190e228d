/*
 * Small unit tests for certificate byte equality, the notification handler for missing Play
 * services, AlertDialogFragment's two dialog paths, the bounds of IndexedListIterator, a text
 * helper and the random source.
 */
package app.verification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Message;
import app.collect.IndexedListIterator;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import text.StringsKt;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fills the bytes 0 to n-1 and then overwrites the last one, so bytes(30, 1) and bytes(30, 2)
	 * differ only in their final byte.
	 */
	static byte[] bytes(int n, int last) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) b[i] = (byte) i;
		b[n - 1] = (byte) last;
		return b;
	}

	@Test
	public void certificatesEqualByWholeBytes() {
		CertificateBytes a = new CertificateBytes(bytes(30, 1));
		assertEquals(a, new CertificateBytes(bytes(30, 1)));
		CertificateBytes tail = new CertificateBytes(bytes(30, 2));
		// The hash is the same even though the last bytes differ, while equals below still tells
		// the two apart, so equality compares every byte.
		assertEquals(a.hashCode(), tail.hashCode());
		assertNotEquals(a, tail);
		assertNotEquals(a, new CertificateBytes(bytes(25, 1)));
	}

	@Test
	public void handlerNotifiesMissingPlayServices() {
		AvailabilityHandler h = new AvailabilityHandler(ServiceAvailability.INSTANCE, app);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		// Message 2 posts no notification, and message 1 posts one with a content intent under the
		// fixed notification id.
		h.handleMessage(Message.obtain(h, 2));
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		h.handleMessage(Message.obtain(h, 1));
		assertNotNull(shadowOf(nm).getNotification(ServiceAvailability.NOTIFICATION_ID).contentIntent);
	}

	@Test
	public void dialogFragmentFallsBackToOneAlertDialog() {
		base.BaseActivity a = Robolectric.buildActivity(base.BaseActivity.class).setup().get();
		AlertDialogFragment empty = new AlertDialogFragment();
		// With no dialog supplied, no dialog is shown, and onCreateDialog returns the fragment's
		// own alertDialog.
		empty.show(a.getSupportFragmentManager(), "e");
		shadowOf(a.getMainLooper()).idle();
		assertNull(empty.getDialog());
		assertSame(empty.alertDialog, empty.onCreateDialog(null));
		AlertDialogFragment given = new AlertDialogFragment();
		given.dialog = new Dialog(a);
		boolean[] cancelled = {false};
		// Cancelling the supplied dialog must reach this listener.
		given.cancelListener = d -> cancelled[0] = true;
		given.show(a.getSupportFragmentManager(), "g");
		shadowOf(a.getMainLooper()).idle();
		assertTrue(given.dialog.isShowing());
		given.dialog.cancel();
		shadowOf(a.getMainLooper()).idle();
		assertTrue(cancelled[0]);
	}

	@Test
	public void iteratorBounds() {
		// A position greater than the size is rejected with this exact message, and so is a
		// negative position.
		assertEquals("index (4) must not be greater than size (3)",
				assertThrows(IndexOutOfBoundsException.class, () -> it(3, 4)).getMessage());
		assertThrows(IndexOutOfBoundsException.class, () -> it(3, -1));
		// A position equal to the size is valid: there is no next element, and previous steps back
		// to the last one.
		IndexedListIterator end = it(3, 3);
		assertThrows(NoSuchElementException.class, end::next);
		assertEquals("e2", end.previous());
		assertEquals("e2", end.next());
		assertThrows(NoSuchElementException.class, it(3, 0)::previous);
		// The iterator is read-only, so set is unsupported.
		assertThrows(UnsupportedOperationException.class, () -> end.set("x"));
	}

	static IndexedListIterator it(int size, int pos) {
		return new IndexedListIterator(size, pos) {
			// The element at each position is "e" followed by that position, for example "e2" at
			// index 2 of a list of size 3.
			@Override public Object get(int position) { return "e" + position; }
		};
	}

	@Test
	public void textAfterLastDotAndRandom() {
		// Without a dot the whole string is returned, and a trailing dot gives an empty string.
		assertEquals("c", StringsKt.substringAfterLastDot("a.b.c"));
		assertEquals("", StringsKt.substringAfterLastDot("a."));
		assertEquals("abc", StringsKt.substringAfterLastDot("abc"));
		// The source hands back the current thread's ThreadLocalRandom instance.
		assertSame(java.util.concurrent.ThreadLocalRandom.current(), new app.random.ThreadLocalRandomSource().getRandom());
	}
}
