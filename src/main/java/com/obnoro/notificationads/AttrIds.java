/*
 * Holder for attribute resource ids; it declares no members.
 */
package com.obnoro.notificationads;

public final class AttrIds {
}
