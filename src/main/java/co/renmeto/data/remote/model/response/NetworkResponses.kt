/*
 * Wraps every server reply in one envelope shape: `Responses` carries a success flag, a message,
 * an untyped error and a typed `data` payload. Each nested class fixes the payload type and passes
 * a default value for it, so each one can be built with no arguments. Each construction evaluates
 * its default payload anew, so separate instances never share a payload object or list. Callers
 * read `status` and `message` the same way for every endpoint and only need the concrete class to
 * know what `data` holds.
 */
package co.renmeto.data.remote.model.response

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData

/**
 * The nested classes extend `Responses`, not this sealed class, so the sealed parent only groups
 * them by name. A `when` over `NetworkResponses` subtypes would not cover them.
 */
sealed class NetworkResponses {

    /**
     * Generic envelope with defaults of `status` false, `message` empty and `error` null. No
     * subclass here passes `error`, so a freshly constructed instance always has a null error.
     * `error` is a `val`, so the constructor is the only place that can give it a value. `status`
     * is open so a subclass can change its default, as `EmptyBusinessWalletDetailsResponse` does.
     */
    open class Responses<T>(
        open var status: Boolean = false,
        var message: String = "",
        val error : Any? = null,
        var data : T
    )

    /**
     * Open, so other code may extend it; no subclass of it appears here.
     */
    open class AuthResponse:Responses<ResponseData.UserData.UserResponse>(
        data = ResponseData.UserData.UserResponse()
    )
    open class GUserResponse:Responses<ResponseData.GUserDetail.GUserResponse>(
        data = ResponseData.GUserDetail.GUserResponse()
    )
    /**
     * The payload type comes from `NetworkRequest`, not `ResponseData`, so the reply is read into
     * the same shape used for sending an invite.
     */
    class InviteResponse:Responses<NetworkRequest.Invite>(
        data = NetworkRequest.Invite()
    )
    class UserDetailsResponse:Responses<ResponseData.UserData.User>(
        data = ResponseData.UserData.User()
    )
    class CreateCustomerResponse:Responses<ResponseData.CustomerData.CustomerResponse>(
        data = ResponseData.CustomerData.CustomerResponse()
    )
    class RequestTerminalResponse:Responses<ResponseData.RequestTerminalData.RequestTerminalResponse>(
        data = ResponseData.RequestTerminalData.RequestTerminalResponse()
    )
    /**
     * List payloads defaulting to `mutableListOf()` start empty. A caller checking
     * `data.isEmpty()` gets true until a real payload replaces it.
     */
    class CustomersResponse:Responses<MutableList<ResponseData.CustomerData.Customer>>(
        data = mutableListOf()
    )
    class AllCustomersResponse:Responses<ResponseData.CustomerData.AllCustomerData>(
        data = ResponseData.CustomerData.AllCustomerData()
    )
    class SalesHistoryResponse:Responses<ResponseData.SalesData.SalesHistoryData>(
        data = ResponseData.SalesData.SalesHistoryData()
    )
    class SalesResponse:Responses<MutableList<ResponseData.SalesData.Sales>>(
        data = mutableListOf()
    )
    /**
     * This class, `CreateSalesResponse` and `SendReceiptResponse` all carry a single `Sales`
     * object, so a change to `Sales` affects all three endpoints.
     */
    class SingleSalesResponse:Responses<ResponseData.SalesData.Sales>(
        data = ResponseData.SalesData.Sales()
    )
    class CreateSalesResponse:Responses<ResponseData.SalesData.Sales>(
        data = ResponseData.SalesData.Sales()
    )
    class SendReceiptResponse:Responses<ResponseData.SalesData.Sales>(
        data = ResponseData.SalesData.Sales()
    )
    class ProductsResponse:Responses<MutableList<ResponseData.ProductData.Product>>(
        data = mutableListOf()
    )
    class AllProductsResponse:Responses<ResponseData.ProductData.AllProduct>(
        data = ResponseData.ProductData.AllProduct()
    )
    class ProductCategoriesResponse:Responses<MutableList<ResponseData.ProductData.ProductCategory>>(
        data = mutableListOf()
    )
    class CreateProductsResponse:Responses<ResponseData.ProductData.CreateProduct>(
        data = ResponseData.ProductData.CreateProduct()
    )
    class ProductResponse:Responses<ResponseData.ProductData.Product>(
        data = ResponseData.ProductData.Product()
    )
    class StockAdjustmentResponse:Responses<MutableList<ResponseData.ProductData.AdjustmentLog>>(
        data = mutableListOf()
    )
    class StockCountResponse:Responses<MutableList<ResponseData.ProductData.StockCount>>(
        data = mutableListOf()
    )
    class BusinessFeatureResponse:Responses<MutableList<ResponseData.Business.Features>>(
        data = mutableListOf()
    )
    class BusinessRoleResponse:Responses<MutableList<ResponseData.Business.BusinessRoles>>(
        data = mutableListOf()
    )
    class CreateRoleResponse:Responses<ResponseData.Business.BusinessRoles>(
        data = ResponseData.Business.BusinessRoles(),
    )
    /**
     * Only payload declared nullable, with a default of null. Callers must handle `data` being
     * null even when `status` is true, because nothing here sets it otherwise.
     */
    class DeleteRoleResponse:Responses<ResponseData.Business.BusinessRoles?>(
        data = null
    )
    class CountUpdateResponse:Responses<ResponseData.ProductData.CountUpdate>(
        data = ResponseData.ProductData.CountUpdate()
    )
    class CreateBusinessResponse:Responses<ResponseData.Business.CreateBusinessResponse>(
        data = ResponseData.Business.CreateBusinessResponse()
    )
    class BusinessResponse:Responses<ResponseData.Business.BusinessData>(
        data = ResponseData.Business.BusinessData()
    )
    class CreateEmployeeResponse:Responses<ResponseData.Business.Employee>(
        data = ResponseData.Business.Employee()
    )
    /**
     * Unlike the empty-list defaults, this list starts with one default `Employee`. A caller that
     * has not replaced `data` sees size 1, not 0. `RegisterResponse`, `BankCodeResponse`,
     * `BusinessAccountResponse`, `StoresResponse` and `InventoryTransferResponse` follow the same
     * pattern.
     */
    class EmployeeResponse:Responses<MutableList<ResponseData.Business.Employee>>(
        data = mutableListOf(ResponseData.Business.Employee())
    )
    class CreateRegisterResponse:Responses<ResponseData.Register.RegisterData>(
        data = ResponseData.Register.RegisterData()
    )
    class RegisterResponse:Responses<MutableList<ResponseData.Register.RegisterData>>(
        data = mutableListOf(ResponseData.Register.RegisterData())
    )
    class CreateInvoiceResponse:Responses<ResponseData.Invoice.InvoiceCreateDataObj>(
        data = ResponseData.Invoice.InvoiceCreateDataObj()
    )
    class SharableLinkResponse:Responses<ResponseData.Invoice.InvoiceSharableLinks>(
        data = ResponseData.Invoice.InvoiceSharableLinks()
    )
    class InvoiceResponse:Responses<ResponseData.Invoice.InvoiceDataObj>(
        data = ResponseData.Invoice.InvoiceDataObj()
    )
    class SendInvoiceResponse:Responses<ResponseData.Invoice.SendInvoiceDataObj>(
        data = ResponseData.Invoice.SendInvoiceDataObj()
    )
    /**
     * The default list holds one `BankData()`, so the first element exists even before a real
     * payload arrives.
     */
    class BankCodeResponse:Responses<MutableList<ResponseData.Finance.BankData>>(
        data = mutableListOf(ResponseData.Finance.BankData())
    )
    class BvnResponse:Responses<ResponseData.Finance.BVNData>(
        data = ResponseData.Finance.BVNData()
    )
    class AccountResponse:Responses<ResponseData.Finance.AccountData>(
        data = ResponseData.Finance.AccountData()
    )
    class CreateBusinessAccountResponse:Responses<ResponseData.Finance.BusinessAccountData>(
        data = ResponseData.Finance.BusinessAccountData()
    )
    class BusinessAccountResponse:Responses<MutableList<ResponseData.Finance.BusinessAccountData>>(
        data = mutableListOf(ResponseData.Finance.BusinessAccountData())
    )
    class CreateStoreResponse:Responses<ResponseData.Store.StoreData>(
        data = ResponseData.Store.StoreData()
    )
    class StoresResponse:Responses<MutableList<ResponseData.Store.StoreData>>(
        data = mutableListOf(ResponseData.Store.StoreData())
    )
    class CreateInventoryTransferResponse:Responses<ResponseData.InventoryTransfer.TransferOrderData>(
        data = ResponseData.InventoryTransfer.TransferOrderData()
    )
    class InventoryTransferResponse:Responses<MutableList<ResponseData.InventoryTransfer.TransferOrderData>>(
        data = mutableListOf(ResponseData.InventoryTransfer.TransferOrderData())
    )

    class OnlineOrderResponse:Responses<ResponseData.OnlineOrders.OnlineOrderData>(
        data = ResponseData.OnlineOrders.OnlineOrderData()
    )
    class UpdatedBulkOnlineOrderResponse:Responses<MutableList<ResponseData.OnlineOrders.OrderData>>(
        data = mutableListOf()
    )
    class UpdateOnlineOrderResponse:Responses<ResponseData.OnlineOrders.OrderData>(
        data = ResponseData.OnlineOrders.OrderData()
    )
    class BusinessPaymentResponse:Responses<ResponseData.BusinessPayments.BusinessPaymentData>(
        data = ResponseData.BusinessPayments.BusinessPaymentData()
    )
    class BusinessPayoutResponse:Responses<ResponseData.BusinessPayments.BusinessPayoutData>(
        data = ResponseData.BusinessPayments.BusinessPayoutData()
    )
    /**
     * Payload is a plain list of strings, starting empty.
     */
    class PaymentMethodsResponse:Responses<MutableList<String>>(
        data = mutableListOf()
    )
    /**
     * Like `InviteResponse`, this reuses a request model (`NetworkRequest.Payment`) as the reply
     * payload.
     */
    class PaymentLogResponse:Responses<NetworkRequest.Payment>(
        data = NetworkRequest.Payment()
    )
    class OnlineCatalogResponse:Responses<ResponseData.BusinessSettings.OnlineCatalogData>(
        data = ResponseData.BusinessSettings.OnlineCatalogData()
    )
    class DashboardSalesResponse:Responses<ResponseData.DashboardSales.SalesData>(
        data = ResponseData.DashboardSales.SalesData()
    )
    class DashboardInventoryResponse:Responses<ResponseData.DashboardInventory.InventoryData>(
        data = ResponseData.DashboardInventory.InventoryData()
    )
    class DashboardCustomerResponse:Responses<ResponseData.DashboardCustomer.CustomerData>(
        data = ResponseData.DashboardCustomer.CustomerData()
    )
    class TerminalProvidersResponse:Responses<ResponseData.Hardwares.TerminalProviders>(
        data = ResponseData.Hardwares.TerminalProviders()
    )
    class BusinessTerminalsResponse:Responses<ResponseData.Hardwares.BusinessTerminals>(
        data = ResponseData.Hardwares.BusinessTerminals()
    )
    class CreatePOSTerminalResponse:Responses<ResponseData.Hardwares.CreatePOSTerminal>(
        data = ResponseData.Hardwares.CreatePOSTerminal()
    )
    class FixedAccountsResponse:Responses<ResponseData.PaymentMethod.FixedAccountData>(
        data = ResponseData.PaymentMethod.FixedAccountData()
    )
    class CreateFixedAccountsResponse:Responses<ResponseData.PaymentMethod.FixedAccount>(
        data = ResponseData.PaymentMethod.FixedAccount()
    )
    /**
     * Shares the `TractionVirtualAccountResponse` payload with `BusinessWalletDetailsResponse`, so
     * both read the same fields.
     */
    class CreateVirtualAccountResponse:Responses<ResponseData.Wallet.TractionVirtualAccountResponse>(
        data = ResponseData.Wallet.TractionVirtualAccountResponse()
    )
    /**
     * The wallet list replies below start with one default element, so the size-1 caveat above
     * applies to them too.
     */
    class BankListResponse:Responses<MutableList<ResponseData.Wallet.BankList>>(
        data = mutableListOf(ResponseData.Wallet.BankList())
    )
    class BeneficiaryListResponse:Responses<MutableList<ResponseData.Wallet.BeneficiaryList>>(
        data = mutableListOf(ResponseData.Wallet.BeneficiaryList())
    )
    /**
     * Search, add and delete beneficiary replies all carry one `BeneficiaryList` object, not a
     * list, despite the type name.
     */
    class SearchBeneficiaryDataResponse:Responses<ResponseData.Wallet.BeneficiaryList>(
        data = ResponseData.Wallet.BeneficiaryList()
    )
    class AddBeneficiaryResponse:Responses<ResponseData.Wallet.BeneficiaryList>(
        data = ResponseData.Wallet.BeneficiaryList()
    )
    class DeleteBeneficiaryResponse:Responses<ResponseData.Wallet.BeneficiaryList>(
        data = ResponseData.Wallet.BeneficiaryList()
    )
    class CreateNewPinResponse:Responses<ResponseData.Wallet.CreatePin>(
        data = ResponseData.Wallet.CreatePin()
    )
    class GetKYCDocumentResponse:Responses<MutableList<ResponseData.Wallet.GetKYCDocument>>(
        data = mutableListOf(ResponseData.Wallet.GetKYCDocument())
    )
    class GetKYCDocumentTypeResponse:Responses<MutableList<ResponseData.Wallet.GetKYCDocumentType>>(
        data = mutableListOf(ResponseData.Wallet.GetKYCDocumentType())
    )
    class GetTelecomsListResponse:Responses<MutableList<ResponseData.Wallet.Telecoms>>(
        data = mutableListOf(ResponseData.Wallet.Telecoms())
    )
    class GetDataPlanResponse:Responses<ResponseData.Wallet.DataPlan.DataPlanList>(
        data = ResponseData.Wallet.DataPlan.DataPlanList()
    )
    class GetPurchasePlanResponse:Responses<ResponseData.Wallet.PurchasePlan>(
        data = ResponseData.Wallet.PurchasePlan()
    )
    class RequestTerminalCountResponse:Responses<ResponseData.RequestTerminalData.RequestTerminalCountResponse>(
        data = ResponseData.RequestTerminalData.RequestTerminalCountResponse()
    )
    /**
     * Open like `AuthResponse`; nothing here extends it.
     */
    open class RegisterPushResponse:Responses<ResponseData.RegisterPushTokenData.RegisterPushTokenResponse>(
        data = ResponseData.RegisterPushTokenData.RegisterPushTokenResponse()
    )
    class UpdateNotificationResponse:Responses<ResponseData.Notifications.UpdateNotificationStatus>(
        data = ResponseData.Notifications.UpdateNotificationStatus()
    )
    class PushedNotificationResponses:Responses<ResponseData.Notifications.TNotificationData>(
        data = ResponseData.Notifications.TNotificationData()
    )
    class SavedNotificationResponse:Responses<ResponseData.Notifications.NotificationResponse>(
        data = ResponseData.Notifications.NotificationResponse()
    )

    class KycResponse:Responses<ResponseData.Kyc.KycResponse>(
        data = ResponseData.Kyc.KycResponse()
    )
    /**
     * Its payload comes from `ResponseData.KycVerifyBvn`, while the neighbouring KYC replies take
     * theirs from `ResponseData.Kyc`.
     */
    class KycVerifyBvnResponse:Responses<ResponseData.KycVerifyBvn.VerifyBvnResponse>(
        data = ResponseData.KycVerifyBvn.VerifyBvnResponse()
    )
    class KycBankResponse:Responses<ResponseData.Kyc.KycBanksList>(
        data = ResponseData.Kyc.KycBanksList()
    )
    class KycVerificationStatusResponse:Responses<ResponseData.Kyc.KycVerificationStatus>(
        data = ResponseData.Kyc.KycVerificationStatus()
    )
    class KycBankNameEnquiryResponse:Responses<ResponseData.Kyc.KycBankNameEnquiryItems>(
        data = ResponseData.Kyc.KycBankNameEnquiryItems()
    )
    class KycCreateWalletResponse:Responses<ResponseData.Kyc.KycCreateWallet>(
        data = ResponseData.Kyc.KycCreateWallet()
    )
    class KycWalletExistsResponse:Responses<ResponseData.Kyc.KycWalletExists>(
        data = ResponseData.Kyc.KycWalletExists()
    )
    class KycWalletPinChangedResponse:Responses<ResponseData.Kyc.KycWalletPinChanged>(
        data = ResponseData.Kyc.KycWalletPinChanged()
    )

    class KycVerifyBankResponse:Responses<ResponseData.Kyc.KycVerifyBankData>(
        data = ResponseData.Kyc.KycVerifyBankData()
    )

    class TransferMoneyResponse:Responses<ResponseData.Wallet.TransferMoney>(
        data = ResponseData.Wallet.TransferMoney()
    )

    /**
     * Open because `EmptyBusinessWalletDetailsResponse` extends it.
     */
    open class BusinessWalletDetailsResponse:Responses<ResponseData.Wallet.TractionVirtualAccountResponse>(
        data = ResponseData.Wallet.TractionVirtualAccountResponse()
    )

    /**
     * Overrides `status` with a default of true. An instance built with no arguments reports
     * success while `data` is still the default `TractionVirtualAccountResponse()` and `message`
     * is empty. Code that checks only `status` treats it like a successful wallet reply.
     */
    class EmptyBusinessWalletDetailsResponse(override var status: Boolean = true):BusinessWalletDetailsResponse()

    class WalletAccountDetailResponse:Responses<ResponseData.Wallet.VirtualAccounts>(
        data = ResponseData.Wallet.VirtualAccounts()
    )
    /**
     * Holds a list of `TransferMoney`, the same type `TransferMoneyResponse` carries singly, and
     * starts with one default element. `TransactionResponse` below uses the separate
     * `TransactionList` type.
     */
    class TransactionListResponse:Responses<MutableList<ResponseData.Wallet.TransferMoney>>(
        data = mutableListOf(ResponseData.Wallet.TransferMoney())
    )

    class TransactionResponse:Responses<MutableList<ResponseData.Wallet.TransactionList>>(
        data = mutableListOf(ResponseData.Wallet.TransactionList())
    )

    class CreateWalletFixedAccountResponse:Responses<ResponseData.Wallet.CreateWalletFixedAccountResponse>(
        data = ResponseData.Wallet.CreateWalletFixedAccountResponse()
    )
    /**
     * Reuses the `CreateWalletFixedAccountResponse` payload type, so its `data` has the same
     * fields as `CreateWalletFixedAccountResponse`.
     */
    class CreateSupportTicketResponse:Responses<ResponseData.Wallet.CreateWalletFixedAccountResponse>(
        data = ResponseData.Wallet.CreateWalletFixedAccountResponse()
    )

    /**
     * Payload comes from `ResponseData.PaymentNotification` and defaults to a new
     * `PaymentNotificationResponse()` each time.
     */
    class TransactionNotificationResponse:Responses<ResponseData.PaymentNotification.PaymentNotificationResponse>(
        data = ResponseData.PaymentNotification.PaymentNotificationResponse()
    )

    /**
     * Single-object payload with a default `LoanAccessResponse()`, read through the same `status`
     * and `message` envelope as the other replies.
     */
    class LoanAccessResponse:Responses<ResponseData.LoanAccess.LoanAccessResponse>(
        data = ResponseData.LoanAccess.LoanAccessResponse()
    )

}
