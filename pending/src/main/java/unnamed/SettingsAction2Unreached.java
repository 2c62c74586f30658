// SettingsAction2's kinds 2, 5, 6 and 12: no caller constructs them (callers use 3, 7 and the one-argument form's 15) and their lines name classes no file declares (KeyedListStore, g20, MusicScreenKt, CheckoutGateway), so they can't compile.
package unnamed;

/**
 * Runs one settings action picked by this.action, using the captured context and state fields.
 */
final class SettingsAction2Unreached {
    public final Object invoke() {
        // No default case exists, so a kind with no case here does nothing and still returns Unit
        // below.
        switch (this.action) {
            case 2:
                List storeItems = KeyedListStore.items;
                // Loads the "tests" list and sorts it with EntryComparator(20). It passes the
                // sorted list with 1 to CollectionExtras.L and saves the result back under the
                // same "tests" key.
                KeyedListStore.save(context, "tests", CollectionExtras.L(1, ListUtils.sortedWith(KeyedListStore.load(context, "tests"), new EntryComparator(20))));
                MutableState countState = this.state;
                // Bumps the counter in state by one; for example, 4 becomes 5. The Number cast
                // accepts any numeric type already stored, and the new value is always stored as
                // an Integer.
                countState.setValue(Integer.valueOf(((Number) countState.getValue()).intValue() + 1));
                break;
            case 5:
                // Case 5 runs in a fixed order: it cancels every medicine reminder, clears four
                // preference files, resets the in-memory states, then reloads and reschedules.
                HealthHelperStore healthHelperStore = HealthHelperStore.INSTANCE;
                // Walks the medicines currently held in medsState, and cancels each one's alarms
                // separately.
                Iterator it = ((Iterable) HealthHelperStore.medsState.getValue()).iterator();
                while (it.hasNext()) {
                    Medicine medicine = (Medicine) it.next();
                    // The alarm service is fetched for each medicine. If it is not an
                    // AlarmManager, the instanceof check yields null and that medicine's alarms
                    // are skipped instead of throwing.
                    Object systemService2 = context.getSystemService("alarm");
                    AlarmManager alarmManager = systemService2 instanceof AlarmManager ? (AlarmManager) systemService2 : null;
                    if (alarmManager != null) {
                        // Each entry of times is a minute of the day, and each one has its own
                        // alarm to cancel.
                        List list = medicine.times;
                        String str2 = medicine.id;
                        for (Number num : (List<Number>) list) {
                            int intValue = num.intValue();
                            // A failure while cancelling one alarm is swallowed, so the loop still
                            // goes on to the remaining minutes and medicines.
                            try {
                                // The request code and intent must match the ones used when
                                // scheduling, or cancel finds nothing. Code = 40000 + (id hash &
                                // 2047) * 1440 + minute. For example, hash bits 5 and minute
                                // 480 give 40000 + 7200 + 480 = 47680. Minutes 0 to 1439 give 0 to
                                // 1439, so each medicine fits in 1440 slots. Flags are
                                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
                                alarmManager.cancel(PendingIntent.getBroadcast(context, intValue + (((str2.hashCode() & 2047) * 1440) + 40000), new Intent(context, (Class<?>) ReminderReceiver.class).setAction("com.alvalio.app.alarm.MED").putExtra("med", str2).putExtra("min", intValue), 201326592));
                            } catch (Throwable unused3) {
                            }
                        }
                    }
                }
                // apply() updates the in-memory preferences at once and writes to disk later.
                // Because of that, loadState further down already sees the cleared data.
                SharedPreferences.Editor edit2 = context.getApplicationContext().getSharedPreferences("health_helper", 0).edit();
                edit2.clear();
                edit2.apply();
                SharedPreferences.Editor edit3 = context.getApplicationContext().getSharedPreferences("whole_you", 0).edit();
                edit3.clear();
                edit3.apply();
                MutableStateFlow bodyBasicsFlow = BodyBasicsStore.mapState;
                // Body basics are cleared both on disk and in its five state holders; clearing the
                // file alone would leave the states holding their old values.
                SharedPreferences.Editor editBody = context.getApplicationContext().getSharedPreferences("body_basics", 0).edit();
                editBody.clear();
                editBody.apply();
                // The value held in emptyMap is used for every map-shaped reset below, and
                // EmptyList.INSTANCE for every list-shaped one.
                g20 emptyMap = g20.a;
                BodyBasicsStore.mapState.setValue(emptyMap);
                BodyBasicsStore.secondMapState.setValue(emptyMap);
                EmptyList emptyList = EmptyList.INSTANCE;
                BodyBasicsStore.listState.setValue(emptyList);
                BodyBasicsStore.secondListState.setValue(emptyList);
                BodyBasicsStore.thirdMapState.setValue(emptyMap);
                List list2 = SafetyPlan.safetyPlanSections;
                // After "new_parent_care" is cleared, SafetyPlan's three states are reset to the
                // same shared values.
                SharedPreferences.Editor edit4 = context.getApplicationContext().getSharedPreferences("new_parent_care", 0).edit();
                edit4.clear();
                edit4.apply();
                SafetyPlan.mutableMoods.setValue(emptyMap);
                SafetyPlan.mutableHelpers.setValue(emptyList);
                SafetyPlan.mutablePlan.setValue(emptyMap);
                // The reload runs only after every clear and state reset, so it reads the cleared
                // preferences, and rescheduling comes after the reload.
                HealthHelperStore.loadState(context);
                HealthHelperStore.rescheduleNow(healthHelperStore, context);
                // Resets the captured state to false once the whole wipe has run.
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                MutableStateFlow mutableStateFlow = PlaybackManager.state;
                // Case 6 converts each LibraryItem in the state's list with the given context,
                // then passes the converted list to startPlayback with 0 and true.
                Iterable iterable = (Iterable) (List) this.state.getValue();
                ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add(MusicScreenKt.toLibraryMusicItem((LibraryItem) it2.next(), context));
                }
                PlaybackManager.startPlayback(0, context, arrayList, true);
                break;
            case 12:
                List list4 = FormatUtils.entries;
                // Case 12 reads the state as the code. It puts the code into the message through
                // formatSerial and also passes it unformatted to sendInvite, with the "safety"
                // tag.
                String str4 = (String) this.state.getValue();
                CheckoutGateway.sendInvite(context, "Invite to my safety circle", StringResources.get("Join my AlvaLio safety circle so we can see each other's walks and send SOS if we need help. In AlvaLio open Profile, then Safety circle, tap Join and enter this code: " + FormatUtils.formatSerial(str4) + ". It works once and expires in 24 hours."), str4, "safety");
                break;
        }
        // Every handled kind, and any unmatched kind, ends here returning Unit.
        return Unit.INSTANCE;
    }
}
