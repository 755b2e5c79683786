/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.altavex.common.utils;

import androidx.core.content.FileProvider;

public class InstallApkProvider extends FileProvider {
}
