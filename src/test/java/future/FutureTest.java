/*
 * Drives the future and binder classes directly by setting their fields. Source is a FutureTask
 * that runs itself in its constructor, so it is already done, and it hands any listener straight
 * to the executor. A failing source is made by passing an Exception as the result. The tests check
 * that a following future copies its source's outcome, that the atomic helpers compare-and-set,
 * and how the telemetry client and RemoteProxy wrap binders.
 */
package future;

import static org.junit.Assert.*;

import android.os.*;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import services.TelemetryOptions;
import telemetry.*;

@RunWith(RobolectricTestRunner.class)
public class FutureTest {
	static class Source extends FutureTask<Object> implements com.google.common.util.concurrent.ListenableFuture<Object> {
		Source(Object result) { super(() -> { if (result instanceof Exception) throw (Exception) result; return result; }); run(); }
		// Done from the start, so a listener runs at once.
		@Override public void addListener(Runnable listener, java.util.concurrent.Executor executor) { executor.execute(listener); }
	}

	@Test
	public void followerTakesSourceValueAndCompletes() {
		AbstractFuture owner = new AbstractFuture() { };
		SetFutureListener follow = new SetFutureListener(owner, new Source("r"));
		// Storing the follower as the owner's value marks the owner as waiting on the source; a
		// waiter and a listener are installed so that completion must clear and run them.
		owner.value = follow;
		Waiter waiter = new Waiter();
		owner.waiters = waiter;
		boolean[] ran = {false};
		owner.listeners = new Listener(() -> ran[0] = true, Runnable::run);
		follow.run();
		assertEquals("r", owner.value);
		assertTrue(ran[0]);
		assertNull(waiter.waiterThread);
		// Once the owner's value is no longer the follower, running it again changes nothing.
		owner.value = "other";
		follow.run();
		assertEquals("other", owner.value);
	}

	@Test
	public void chainedFollowerCompletesWithoutExecutor() {
		AbstractFuture first = new AbstractFuture() { }, second = new AbstractFuture() { };
		SetFutureListener follow = new SetFutureListener(second, new Source(new Exception("x")));
		second.value = follow;
		// The listener has a null executor, yet completing first still completes second with a
		// Failure carrying "x".
		first.listeners = new Listener(follow, null);
		AbstractFuture.complete(first);
		assertEquals("x", ((Failure) second.value).exception.getMessage());
	}

	@Test
	public void atomicHelpersSwapOnlyFromExpected() {
		assertTrue(AbstractFuture.ATOMIC_HELPER instanceof UpdaterAtomicHelper);
		for (AtomicHelper h : new AtomicHelper[]{AbstractFuture.ATOMIC_HELPER, new SynchronizedAtomicHelper()}) {
			AbstractFuture f = new AbstractFuture() { };
			// Each helper swaps only from the expected value: the second swap from null fails and
			// "a" stays.
			assertTrue(h.casValue(f, null, "a"));
			assertFalse(h.casValue(f, null, "b"));
			assertEquals("a", f.value);
			assertTrue(h.casWaiters(f, null, Waiter.SENTINEL_WAITER));
		}
	}

	@Test
	public void telemetryServiceClientWrapsBinders() {
		TelemetryServiceClient c = new TelemetryServiceClient(RuntimeEnvironment.getApplication(), null, null,
				new TelemetryOptions("x"), null, null);
		assertNull(c.createInterface(null));
		Binder local = new Binder();
		TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
		// A binder whose local interface is attached under the client's descriptor gives that
		// local object back; any other binder is wrapped, and asBinder returns the original
		// binder.
		local.attachInterface(proxy, c.getDescriptor());
		assertSame(proxy, c.createInterface(local));
		Binder remote = new Binder();
		assertSame(remote, c.createInterface(remote).asBinder());
		assertEquals("x", c.getExtraArgs().getString("api"));
	}

	@Test
	public void proxyTransactsAndRethrowsRemoteException() throws Exception {
		IBinder echo = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// Code 2 writes an exception into the reply and any other code replies with the
				// input plus one, so 40 gives 41 and code 2 rethrows "remote".
				if (code == 2) reply.writeException(new IllegalStateException("remote"));
				else { reply.writeNoException(); reply.writeInt(data.readInt() + 1); }
				return true;
			}
		};
		binder.RemoteProxy proxy = new binder.RemoteProxy(echo);
		Parcel data = Parcel.obtain();
		data.writeInt(40);
		Parcel reply = proxy.transact(data, 1);
		assertEquals(41, reply.readInt());
		assertEquals("remote", assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 2)).getMessage());
	}
}
