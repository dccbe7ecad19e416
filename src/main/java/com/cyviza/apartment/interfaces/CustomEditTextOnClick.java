/*
 * Callback that reports which side of the view (top, bottom, left or right) took a click.
 */
package com.cyviza.apartment.interfaces;

public interface CustomEditTextOnClick {

    enum DrawablePosition{
        TOP ,
        BOTTOM ,
        LEFT ,
        RIGHT
    }

    public void onClick(DrawablePosition p);
}
