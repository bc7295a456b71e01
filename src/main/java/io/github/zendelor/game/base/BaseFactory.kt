/*
 * Declares an empty interface that Koin binds to BaseFactoryImpl.
 */
package io.github.zendelor.game.base

interface BaseFactory
