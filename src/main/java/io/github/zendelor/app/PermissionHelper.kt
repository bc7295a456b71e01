/*
 * Declares an empty interface that Koin binds to PermissionHelperImpl.
 */
package io.github.zendelor.app

interface PermissionHelper
