/*
 * An empty LiveEvent type, so posting it carries no data beyond the type itself.
 */
package com.up.liberlive_c1.vo;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class BluetoothConnectionInfoEntity implements LiveEvent {

}
