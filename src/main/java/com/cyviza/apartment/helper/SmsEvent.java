package com.cyviza.apartment.helper;

/** One received verification SMS; FragmentCounter keeps a list of them. */
public class SmsEvent {
}
