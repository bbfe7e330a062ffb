/*
 * Declares a public class that has no fields or methods.
 */
package com.zallador.dcc.app;

public class Help {

}
