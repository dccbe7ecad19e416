/*
 * Empty class with no fields, methods or annotations.
 */
package com.cyviza.apartment.Utiles;

public class  MyGlideModule
{
}
