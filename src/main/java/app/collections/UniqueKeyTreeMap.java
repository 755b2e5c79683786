/*
 * A sorted map that refuses to overwrite: put throws a RuntimeException whose message is
 * messageFormat formatted with the duplicate key.
 */
package app.collections;

import java.util.TreeMap;

public class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {

  public String messageFormat;

  public UniqueKeyTreeMap(final String message) {
    super();
    this.messageFormat = message;
  }

  @Override public V put(final K key, final V value) {

    if (containsKey(key)) {
      throw new RuntimeException(String.format(this.messageFormat, key));
    }
    return super.put(key, value);
  }
}
