package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lt.quarilia.quarilia.EmergencyShakeService;
import lt.quarilia.quarilia.MainActivity;
import lt.quarilia.quarilia.QuariLiaAlarmReceiver;

public final class ActivityMethodHandler implements MethodCallHandler {

    public final int selector;

    public final MainActivity activity;

    public ActivityMethodHandler(MainActivity activity, int id) {
        this.selector = id;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        int defaultInt;
        Context context;
        switch (this.selector) {
            case 0:
                defaultInt = MainActivity.DEFAULT_VALUE;
                call.getClass();
                String method = call.method;
                context = this.activity;
                if (method.equals("scheduleMaximumAlarm")) {
                    Number number = (Number) call.argument("id");
                    Integer id = number == null ? null : number.intValue();
                    Number atMillisNumber = (Number) call.argument("atMillis");
                    Long atMillis = atMillisNumber == null ? null : atMillisNumber.longValue();
                    if (id != null && atMillis != null) {
                        String reminderId = (String) call.argument("reminderId");
                        String occurrenceDate = (String) call.argument("occurrenceDate");
                        List notificationIds = (List) call.argument("previousNotificationIds");
                        MaximumAlarmScheduler.schedule(context, id, atMillis, reminderId == null ? "" : reminderId, occurrenceDate == null ? "" : occurrenceDate, notificationIds == null ? CollectionsKt.emptyList() : notificationIds);
                        ((ChannelResult) result).success(Boolean.TRUE);
                    } else {
                        ((ChannelResult) result).error("alarm_arguments", "Missing alarm id or time", null);
                    }
                } else if (method.equals("playMaximumAlarm")) {
                    context.sendBroadcast(new Intent(context, QuariLiaAlarmReceiver.class));
                    ((ChannelResult) result).success(Boolean.TRUE);
                } else if (method.equals("stopMaximumAlarm")) {
                    AlarmState player = AlarmState.INSTANCE;
                    player.stop(context.getApplicationContext());
                    ((ChannelResult) result).success(Boolean.TRUE);
                } else if (method.equals("cancelAllMaximumAlarms")) {
                    SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", 0);
                    Set<String> storedIds = preferences.getStringSet("ids", SetsKt.emptySet());
                    storedIds.getClass();
                    Set<String> ids = CollectionsKt.toSet(storedIds);
                    Object systemService = context.getSystemService("alarm");
                    systemService.getClass();
                    AlarmManager alarmManager = (AlarmManager) systemService;
                    for (String next : ids) {
                        next.getClass();
                        Integer alarmId = StringsKt.toIntOrNull(next);
                        if (alarmId != null) {
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmId, new Intent(context, QuariLiaAlarmReceiver.class), 201326592);
                            broadcast.getClass();
                            alarmManager.cancel(broadcast);
                        }
                    }
                    preferences.edit().remove("ids").apply();
                    ((ChannelResult) result).success(Boolean.TRUE);
                } else if (method.equals("cancelMaximumAlarm")) {
                    Number number = (Number) call.argument("id");
                    Integer id = number == null ? null : number.intValue();
                    if (id == null) {
                        ((ChannelResult) result).error("alarm_arguments", "Missing alarm id", null);
                    } else {
                        int alarmId = id;
                        Object systemService = context.getSystemService("alarm");
                        systemService.getClass();
                        AlarmManager alarmManager = (AlarmManager) systemService;
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmId, new Intent(context, QuariLiaAlarmReceiver.class), 201326592);
                        broadcast.getClass();
                        alarmManager.cancel(broadcast);
                        SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", 0);
                        Set<String> storedIds = preferences.getStringSet("ids", SetsKt.emptySet());
                        storedIds.getClass();
                        Set<String> ids = CollectionsKt.toMutableSet(storedIds);
                        ids.remove(String.valueOf(alarmId));
                        preferences.edit().putStringSet("ids", ids).apply();
                        ((ChannelResult) result).success(Boolean.TRUE);
                    }
                } else {
                    ((ChannelResult) result).notImplemented();
                }
                return;
            default:
                defaultInt = MainActivity.DEFAULT_VALUE;
                call.getClass();
                String argument = call.method;
                int hashCode = argument.hashCode();
                context = this.activity;
                if (hashCode != -572733685) {
                    if (hashCode != 1158616740) {
                        if (hashCode == 1364071551 && argument.equals("setEnabled")) {
                            Object enabledArgument = call.argument("enabled");
                            Boolean enabledValue = Boolean.TRUE;
                            boolean enabled = Intrinsics.areEqual(enabledArgument, enabledValue);
                            if (enabled && context.checkSelfPermission("android.permission.CALL_PHONE") != 0) {
                                ((ChannelResult) result).error("call_permission", "Call permission is required", null);
                                return;
                            }
                            context.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.quarilia_emergency_shake_enabled_v1", enabled).apply();
                            EmergencyShakeService service = EmergencyShakeService.instance;
                            EmergencyShakeSettings.setEnabled(context, enabled);
                            ((ChannelResult) result).success(enabledValue);
                            return;
                        }
                    } else if (argument.equals("isSupported")) {
                        Object systemService = context.getSystemService("sensor");
                        systemService.getClass();
                        Boolean supported = ((SensorManager) systemService).getDefaultSensor(1) != null;
                        ((ChannelResult) result).success(supported);
                        return;
                    }
                } else if (argument.equals("getEnabled")) {
                    EmergencyShakeService service = EmergencyShakeService.instance;
                    Boolean enabled = EmergencyShakeSettings.isEnabled(context);
                    ((ChannelResult) result).success(enabled);
                    return;
                }
                ((ChannelResult) result).notImplemented();
                return;
        }
    }
}
