/*
 * Lets an object expose the injection component of type C it holds.
 */
package com.dralaren.jay.injector;

public interface HasComponent<C> {
    public C getComponent();
}
