/*
 * Protobuf lite message holding text, an int list, two flags, a message list, a version and a
 * DailyCheckIn sub-record. One default instance is created and registered when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzln;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class SettingsMessage2 extends GeneratedMessageBase {
	private String text;
	private int bitField;
	private Internal.IntList items;
	private boolean hasFlagA;
	private boolean hasFlagB;
	private Internal.ProtobufList entries;
	private int version;
	private DailyCheckIn subRecord;
	private static final SettingsMessage2 DEFAULT_INSTANCE;

	public SettingsMessage2() {
		super();
		this.text = "";
		this.items = emptyIntList();
		this.entries = emptyProtobufList();
	}

	static {
		SettingsMessage2 instance = new SettingsMessage2();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageBase.registerDefaultInstance(SettingsMessage2.class, instance);
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
		// The operation is chosen by method - 1: 0 returns the initialized byte 1, 2 returns
		// message info built from DEFAULT_INSTANCE and the field table, 3 a new message, 4 a
		// builder over the default, and 5 the default instance.
		switch(method - 1) {
			case 0: {
				return Byte.valueOf(((byte)1));
			}
			case 2: {
				Object[] objects = new Object[]{"", "", "", ValidityChecker.CATEGORY_3, "", ValidityChecker.CATEGORY_2, "", zzln.class, "", "", ""};
				return newMessageInfo(DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new SettingsMessage2();
			}
			case 4: {
				return new SharedStepsAdapterTwo(SettingsMessage2.DEFAULT_INSTANCE);
			}
			case 5: {
				return SettingsMessage2.DEFAULT_INSTANCE;
			}
		}

		throw null;
	}
}
