package failure;

/** Stand-in for Kotlin's Result failure wrapper (ResultKt.createFailure). */
public final class Failures {
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object wrap(Throwable exception) {
        return new Failure(exception);
    }
}
