/*
 * Declares an empty player class whose companion object gives extensions a receiver.
 */
package io.github.zendelor.game

class Player {
    companion object
}
