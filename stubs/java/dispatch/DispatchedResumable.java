package dispatch;

import coroutine.Resumable;

/** Stand-in for kotlinx.coroutines' DispatchedContinuation; only the type is used. */
public abstract class DispatchedResumable<T> implements Resumable<T> {
}
