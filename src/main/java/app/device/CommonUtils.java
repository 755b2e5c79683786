/*
 * Static helpers: a typed Glide request accessor, byte array concatenation, a cubic ease-in-out
 * curve, capacity growth, identity hash formatting, and a description that falls back to the class
 * name when an object's toString throws. describeSafely builds on identityHashHex.
 */
package app.device;

import android.view.View;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import com.altavex.image.GlideRequests;

public class CommonUtils {

  public static GlideRequests getGlideRequests(View view) {
    return (GlideRequests) Glide.with(view);
  }

  /**
   * The total size is summed first. a is then copied in with copyOf, and each later array is
   * appended at a running offset. For example, {1,2} with {3} and {} gives {1,2,3}; with no extra
   * arrays the result is a copy of a.
   */
  public static <T> byte[] concatBytes(byte[] a, byte[]... as) {
    int newSize = a.length;

    for (byte[] array : as) {
      newSize += array.length;
    }

    byte[] result = Arrays.copyOf(a, newSize);
    int currentLength = a.length;

    for (byte[] array : as) {
      System.arraycopy(array, 0, result, currentLength, array.length);
      currentLength += array.length;
    }

    return result;
  }

  /**
   * t is elapsed time, b the start value, c the total change and d the duration. p measures time
   * in half-durations: the first half rises along a cube and the second half mirrors it. For
   * example, t=d/2 gives b+c/2 and t=d gives b+c.
   */
  public static float easeInOutCubic(float t, float b, float c, float d) {
    float p = t / (d / 2);
    float half = c / 2;
    float result;
    if ((p < 1)) {
      result = half * p * p * p + b;
    } else {
      p -= 2;
      result = (p * p * p + 2) * half + b;
    }
    return result;
  }

  public static final String simpleClassNameOf(Object obj) {
    String fullClassName = obj.getClass().getSimpleName();
    return fullClassName;
  }

  /**
   * A negative value passes through unchanged and a value below 3 gets one added. Values up to
   * 2^30 are divided by a 0.75 load factor and one is added, so 12 gives 17. Anything larger
   * saturates at Integer.MAX_VALUE.
   */
  public static final int nextCapacity(int old) {
    if (old < 0) {
      return old;
    } else if (old < 3) {
      return old + 1;
    } else if (old < (1 << 30)) {
      return (int) (old / 0.75F + 1.0F);
    } else {
      return Integer.MAX_VALUE;
    }
  }

  public static final String identityHashHex(Object obj) {
    String hex;
    int identityHashCode = System.identityHashCode(obj);
    hex = Integer.toHexString(identityHashCode);
    return hex;
  }

  /** Describes the object, falling back to its class name when its toString fails. */
  public static final String describeSafely(Continuation<?> continuation) {
    String description;
    // Dispatched continuations are described by their own toString; all others get their toString
    // followed by "@" and the hex identity hash.
    if (continuation instanceof DispatchedContinuation) {
      description = continuation.toString();
    } else {
      Object attempt;
      try {
        attempt = continuation + "@" + identityHashHex(continuation);
      } catch (Throwable throwable) {
        // If the concatenation throws, the failure is captured as a Result.Failure, and the check
        // below then uses the class name plus the identity hash instead.
        attempt = ResultKt.createFailure(throwable);
      }
      description = (String) (attempt instanceof Result.Failure
          ? continuation.getClass().getName() + "@" + identityHashHex(continuation)
          : attempt);
    }
    return description;
  }
}
