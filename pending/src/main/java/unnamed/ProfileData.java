package unnamed;

public final class ProfileData
extends GeneratedMessage {
    private static final ProfileData DEFAULT_INSTANCE;
    private String name = "";
    private ByteSpan status = ByteSpan.EMPTY;

    static {
        DEFAULT_INSTANCE = new ProfileData();
        GeneratedMessage.register(ProfileData.class, DEFAULT_INSTANCE);
    }

    public ProfileData() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg10) {
        switch(methodToInvoke - 1) {
        case 0: {
            return (byte)1;
        }
        case 1: {
            return null;
        }
        case 2: {
            return new ProtoMessageFactory(ProfileData.DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        case 3: {
            return new ProfileData();
        }
        case 4: {
            return new MessageBuilder(ProfileData.DEFAULT_INSTANCE);
        }
        case 5: {
            return ProfileData.DEFAULT_INSTANCE;
        }
        }

        return null;
    }
}
