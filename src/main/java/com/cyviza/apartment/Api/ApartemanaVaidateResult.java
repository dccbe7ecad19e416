package com.cyviza.apartment.Api;

/** The server's status and message after it checks an in-app purchase. */
public class ApartemanaVaidateResult extends ResultResponse {
}
