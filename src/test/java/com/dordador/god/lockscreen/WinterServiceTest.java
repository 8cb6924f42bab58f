/*
 * Tests the WinterService that starts the lock screen when the screen turns off, and how the
 * settings' "lock_enable" box and phone call states start and stop it. run builds the service and
 * delivers one start command. The shadow application records started and stopped services and
 * activities, and hands them back oldest first. Call states are set through
 * ShadowTelephonyManager, and the assertions right after them expect the service to react with no
 * idling.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.click;
import static com.dordador.god.lockscreen.Host.openSettings;
import static com.dordador.god.lockscreen.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class WinterServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ServiceController<WinterService> run(Intent intent) {
		// create then startCommand with flags 0 and start id 1 is one start request, as a single
		// startService would deliver.
		return Robolectric.buildService(WinterService.class, intent).create().startCommand(0, 1);
	}

	private void assertStarted(Class<?> expected, Intent started) {
		assertEquals(expected.getName(), started.getComponent().getClassName());
	}

	private ShadowTelephonyManager telephony() {
		return shadowOf(app.getSystemService(TelephonyManager.class));
	}

	@Test
	public void tickingLockEnableStartsTheServiceThatLocksWhenTheScreenTurnsOff() {
		// Ticking the box must start the service, and the test then runs it from the intent that
		// was recorded.
		click(openSettings(), "lock_enable");
		Intent service = shadowOf(app).getNextStartedService();
		assertStarted(WinterService.class, service);
		run(service);
		// The screen-off broadcast must start WinterLock with FLAG_ACTIVITY_NEW_TASK, which
		// Android needs when an activity is started from outside an activity.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		Host.idle();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertStarted(WinterLock.class, lock);
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void openingSettingsStartsTheServiceOnlyWhileTicked() {
		// With lock_enable unset, opening settings starts nothing; once it is true, opening
		// settings starts the service.
		openSettings();
		assertNull(shadowOf(app).getNextStartedService());
		prefs().edit().putBoolean("lock_enable", true).commit();
		openSettings();
		assertStarted(WinterService.class, shadowOf(app).getNextStartedService());
	}

	@Test
	public void untickingLockEnableStopsTheService() {
		prefs().edit().putBoolean("lock_enable", true).commit();
		// The click unticks a box that is already ticked, so a stop of the service must be
		// recorded.
		click(openSettings(), "lock_enable");
		assertStarted(WinterService.class, shadowOf(app).getNextStoppedService());
	}

	@Test
	public void aCallStopsTheServiceAndIdleStartsItAgain() {
		prefs().edit().putBoolean("lock_enable", true).commit();
		WinterService service = run(new Intent(app, WinterService.class)).get();
		// The queue is cleared so that the later checks see only services started after the call
		// states change.
		shadowOf(app).clearStartedServices();
		// OFFHOOK makes the service stop itself with no restart. IDLE with lock_enable true then
		// starts it again.
		telephony().setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(shadowOf(app).getNextStartedService());
		telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertStarted(WinterService.class, shadowOf(app).getNextStartedService());
	}

	@Test
	public void idleWithTheLockDisabledStopsTheService() {
		WinterService service = run(new Intent(app, WinterService.class)).get();
		// enabled is false because lock_enable was never set, so IDLE stops the service instead of
		// restarting it.
		assertFalse(service.enabled);
		telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aStoppedServiceNoLongerLocks() {
		// After destroy, a screen-off broadcast must start no activity, so the service's receiver
		// must be unregistered.
		run(new Intent(app, WinterService.class)).destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		Host.idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
