package com.cyviza.apartment.Api;

/** The server's plain status and message answer. */
public class RetroBaseMessage extends ResultResponse {
}
