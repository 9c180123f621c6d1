/*
 * Holds two key components and an optional plain component key, which is null by default.
 */
package co.renmeto.traction.utils.etop

class ConfigKeyParam (var compKey1: String, var compKey2: String, var plainComponentKey: String? = null)
