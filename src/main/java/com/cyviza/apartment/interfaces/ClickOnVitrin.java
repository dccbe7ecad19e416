/*
 * Single-method callback that receives the RetroGetVitrinData item tied to a click.
 */
package com.cyviza.apartment.interfaces;

import com.cyviza.apartment.Api.RetroGetVitrinData;

public interface ClickOnVitrin {
    void onClick(RetroGetVitrinData retroGetVitrinData);
}
