/*
 * Four plain states a sales ticket can be in, with no attached data.
 */
package co.renmeto.traction.main.pages.pos.enums

enum class SalesTicketStatusEnum { COMPLETED, SALE_IN_BASKET, SALE_IN_PAYMENT, NEW_SALE }
