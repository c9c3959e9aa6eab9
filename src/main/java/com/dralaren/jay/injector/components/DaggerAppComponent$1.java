/*
 * Empty package-private class that declares nothing and does nothing.
 */
package com.dralaren.jay.injector.components;

class DaggerAppComponent$1 {
}
