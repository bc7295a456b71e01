/*
 * Declares an empty public class with no members or constructor arguments.
 */
package org.koin.ksp.generated

public class KoinDefIoGithubRwppGameBaseBaseFactory
