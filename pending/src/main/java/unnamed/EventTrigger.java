package unnamed;

public final class EventTrigger implements NullaryFunction {
    public final int kind;
    public final UnaryFunction logger;

    public EventTrigger(UnaryFunction logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                logger.invoke("cycle");
                return Unit2.INSTANCE;
            }
            case 1: {
                logger.invoke("new_parents");
                return Unit2.INSTANCE;
            }
            case 2: {
                logger.invoke("cycle");
                return Unit2.INSTANCE;
            }
            case 3: {
                logger.invoke("cycle");
                return Unit2.INSTANCE;
            }
            case 4: {
                logger.invoke("cycle");
                return Unit2.INSTANCE;
            }
            case 5: {
                logger.invoke("about_you");
                return Unit2.INSTANCE;
            }
            case 6: {
                logger.invoke("weekly_report");
                return Unit2.INSTANCE;
            }
            case 7: {
                logger.invoke("trends");
                return Unit2.INSTANCE;
            }
            case 8: {
                logger.invoke("body");
                return Unit2.INSTANCE;
            }
            case 9: {
                logger.invoke("cycle");
                return Unit2.INSTANCE;
            }
            case 10: {
                logger.invoke("mens_health");
                return Unit2.INSTANCE;
            }
            case 11: {
                logger.invoke("vitality");
                return Unit2.INSTANCE;
            }
            case 12: {
                logger.invoke("new_parents");
                return Unit2.INSTANCE;
            }
            case 13: {
                logger.invoke("temperature");
                return Unit2.INSTANCE;
            }
            case 14: {
                logger.invoke(new EmptyEvent());
                return Unit2.INSTANCE;
            }
            case 15: {
                logger.invoke("bible_highlights");
                return Unit2.INSTANCE;
            }
            case 16: {
                logger.invoke("walk");
                return Unit2.INSTANCE;
            }
            case 17: {
                logger.invoke("journal");
                return Unit2.INSTANCE;
            }
            case 18: {
                logger.invoke("food_water");
                return Unit2.INSTANCE;
            }
            case 19: {
                logger.invoke("pray_about");
                return Unit2.INSTANCE;
            }
            case 20: {
                logger.invoke("breath_pace");
                return Unit2.INSTANCE;
            }
            case 21: {
                logger.invoke((Object) null);
                return Unit2.INSTANCE;
            }
            case 22: {
                logger.invoke(ImportKind.PERIODS);
                return Unit2.INSTANCE;
            }
            case 23: {
                logger.invoke(ImportKind.PERIODS);
                return Unit2.INSTANCE;
            }
            case 24: {
                logger.invoke(ImportKind.JOURNAL);
                return Unit2.INSTANCE;
            }
            case 25: {
                logger.invoke("health_connect");
                return Unit2.INSTANCE;
            }
            case 26: {
                logger.invoke(ImportKind.BABY);
                return Unit2.INSTANCE;
            }
            case 27: {
                logger.invoke("walk_live?venue=outdoor&prayer=1");
                return Unit2.INSTANCE;
            }
            case 28: {
                logger.invoke("coach");
                return Unit2.INSTANCE;
            }
            default: {
                logger.invoke("coach");
                return Unit2.INSTANCE;
            }
        }
    }
}
