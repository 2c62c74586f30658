/*
 * A protobuf-lite style message with a string field and a ByteString field, whose behaviour is
 * supplied through dynamicMethod. A single default instance is built and registered with the base
 * class when the class loads.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProfileData
extends GeneratedMessageBase {
    private static final ProfileData DEFAULT_INSTANCE;
    private String name = "";
    private ByteString status = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new ProfileData();
        GeneratedMessageBase.registerDefault(ProfileData.class, DEFAULT_INSTANCE);
    }

    public ProfileData() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg10) {
        // The selector is 1-based. Subtracting 1 maps 1 to 6 onto the cases, and any other value
        // returns null.
        switch(methodToInvoke - 1) {
        case 0: {
            return (byte)1;
        }
        case 1: {
            return null;
        }
        case 2: {
            return newMessageInfo(ProfileData.DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        case 3: {
            return new ProfileData();
        }
        case 4: {
            return new DefaultInstanceBuilder(ProfileData.DEFAULT_INSTANCE);
        }
        case 5: {
            return ProfileData.DEFAULT_INSTANCE;
        }
        }

        return null;
    }
}
