/*
 * Runtime-retained JSR-330 scope marking components whose scoped bindings last one component
 * instance.
 */
package com.dralaren.jay.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(value = RetentionPolicy.RUNTIME) public @interface ActivityScope {
}
