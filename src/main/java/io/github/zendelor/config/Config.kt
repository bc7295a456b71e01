/*
 * Empty marker interface with no members; Blacklists implements it.
 */
package io.github.zendelor.config

interface Config {

}
