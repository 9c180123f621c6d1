/*
 * Names the three employee roles used by EmployeePermission.
 */
package co.renmeto.data.remote.model.enums

enum class PermissionType{
    Admin,
    Manager,
    Cashier
}
