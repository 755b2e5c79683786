package coroutine;

/** Stand-in for Kotlin's Continuation (Kotlin is not on the class path); only the type is used. */
public interface Resumable<T> {
}
