/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.calreren.ztb.miniprogram;

public final class MiniProgramConstants {
}
