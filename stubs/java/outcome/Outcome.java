package outcome;

import failure.Failures;

/** Stand-in for Kotlin's Result.exceptionOrNull: the wrapped exception, or null for a value. */
public final class Outcome {
    public static Throwable errorOf(Object result) {
        return result instanceof Failures.Failure ? ((Failures.Failure) result).exception : null;
    }
}
