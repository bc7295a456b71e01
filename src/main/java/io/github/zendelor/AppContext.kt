/*
 * Declares an empty interface that Koin binds to AppContextImpl.
 */
package io.github.zendelor

interface AppContext
