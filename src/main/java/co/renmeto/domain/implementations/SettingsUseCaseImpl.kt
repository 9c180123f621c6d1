/*
 * Turns settings-screen requests into DataStates values or plain data streams by delegating to the
 * settings, access-control, auth, KYC and business repositories. Most write operations pass a
 * repository Observable through retryAuth, then map the response's status flag to a success state
 * or to a FailedOperation carrying the response message. Read methods hand back repository streams
 * (local lists, Maybe lookups) unchanged. A few methods chain calls in a fixed order: an invite
 * first looks up the business, employee creation checks the email before creating, and an employee
 * update with stores reloads the employee list before it emits.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.AccessControlRepository
import co.renmeto.data.repository.AuthRepository
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.KycRepository
import co.renmeto.data.repository.SettingsRepository
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessFeatures
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.AccountVerified
import co.renmeto.domain.states.BankResolved
import co.renmeto.domain.states.BvnResolved
import co.renmeto.domain.states.CompanyInfoUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.EmployeeCreated
import co.renmeto.domain.states.EmployeeUpdated
import co.renmeto.domain.states.EmployeesFetched
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.InviteFailed
import co.renmeto.domain.states.InviteSent
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.PaymentAccountUpdated
import co.renmeto.domain.states.RoleCreated
import co.renmeto.domain.states.RoleDeleted
import co.renmeto.domain.useCases.SettingUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * Each repository parameter defaults to a new instance, so construction with no arguments builds
 * its own repositories, while passing instances replaces them; BusinessRepository and
 * AuthUseCaseImpl are instead created inside the methods that use them.
 */
class SettingsUseCaseImpl(
    private val settingsRepository: SettingsRepository = SettingsRepository(),
    private val accessControlRepository: AccessControlRepository = AccessControlRepository(),
    private val authRepository: AuthRepository = AuthRepository(),
    private val kycRepository: KycRepository = KycRepository()
) : SettingUseCase {

    /**
     * The business name in the invite comes from myBusiness; if that Maybe completes empty,
     * flatMapObservable emits nothing, so the result completes without any InviteSent or
     * InviteFailed state.
     */
    override fun inviteEmployee(email: String, firstName: String): Observable<DataStates> {
        return myBusiness()
            .flatMapObservable { business -> settingsRepository.sendInvite(NetworkRequest.Invite(business.name, email, firstName)) }
            .map {
                // Failure here is reported as InviteFailed, not the FailedOperation used by the
                // other methods.
                if (it.status) InviteSent else InviteFailed(it.message)
            }
    }

    override fun myBusiness(): Maybe<TractionBusiness> {
        return settingsRepository.myBusiness()
    }

    override fun updateCompanyImage(
        business: TractionBusiness,
        file: MultipartBody.Part
    ): Observable<DataStates> {
        // The server response's status alone decides between CompanyInfoUpdated and
        // FailedOperation; the business object passed in is handed to the repository as is.
        return settingsRepository.updateCompanyImage(business, file)
            .retryAuth()
            .map {
                if (it.status) CompanyInfoUpdated else FailedOperation(it.message)
            }
    }

    override fun updateCompanyInfo(
        business: TractionBusiness,
        name: String,
        email: String,
        phone: String,
        image: String,
        website: String,
        address: String,
        town: String,
        state: String
    ): Observable<DataStates> {
        // The request rebuilds the whole business: category, description, the three selling flags
        // and country are copied from the existing business, so only the name, contact, image and
        // address fields take the new values.
        return BusinessRepository().updateBusiness(
            business.id, NetworkRequest.CreateBusiness(
                name,
                business.category,
                phone,
                email,
                website,
                image,
                business.description,
                NetworkRequest.BusinessUseCase(
                    business.canSellByPOS,
                    business.canSellByInvoice,
                    business.canSellOnline
                ),
                SharedResponse.Address(business.country, town, state, address)
            )
        ).retryAuth()
            .map { if (it.status) CompanyInfoUpdated else FailedOperation(it.message) }
    }

    /**
     * Delegates to a new AuthUseCaseImpl on every call rather than to an injected instance.
     */
    override fun userDetails(businessId: String): Observable<TractionUser> {
        return AuthUseCaseImpl().userDetails(businessId)
    }

    override fun createEmployees(
        businessId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        password: String,
        role: String,
        stores: List<SharedResponse.NameAndId>
    ): Observable<DataStates> {
        // A true status from emailExist means the address is already taken, and the method emits a
        // failure without calling createEmployee; only the create call is wrapped in retryAuth.
        return authRepository.emailExist(email)
            .flatMap {
                if (it.status) {
                    Observable.just(FailedOperation("Email already exist, please use another email"))
                } else {
                    settingsRepository.createEmployee(
                        businessId,
                        NetworkRequest.CreateEmployee(
                            email,
                            phone,
                            firstName,
                            lastName,
                            role,
                            password,
                            stores
                        )
                    ).retryAuth()
                        .map { resp ->
                            if (resp.status) {
                                // The employee is built from the response data together with the
                                // businessId passed in, and it travels inside EmployeeCreated.
                                val employee =
                                    settingsRepository.tractionEmployeeFromResponse(
                                        businessId,
                                        resp.data
                                    )
                                EmployeeCreated(employee)
                            } else {
                                FailedOperation(resp.message)
                            }
                        }
                }
            }
    }

    override fun listBusinessFeatures(): Observable<List<TractionBusinessFeatures>> {
        return accessControlRepository.localBusinessFeatures()
    }

    override fun listEmployees(businessId: String): Observable<List<TractionEmployee>> {
        return settingsRepository.employees(businessId)
    }

    /**
     * On success only the EmployeesFetched marker is emitted; the response data is not put into
     * the state.
     */
    override fun fetchBusinessEmployees(businessId: String): Observable<DataStates> {
        return settingsRepository.businessEmployees(businessId)
            .map { if (it.status) EmployeesFetched else FailedOperation(it.message) }
    }

    /**
     * On success the resolved data goes into BvnResolved; on failure the message goes into
     * FailedOperation.
     */
    override fun resolveBVN(bvn: String): Observable<DataStates> {
        return settingsRepository.resolveBVN(bvn)
            .retryAuth()
            .map { if (it.status) BvnResolved(it.data) else FailedOperation(it.message) }
    }

    override fun validateAccount(
        businessId: String,
        accountId: String?,
        otp: String,
        phone: String,
        accountName: String,
        bankName: String,
        accountNumber: String,
        bvn: String
    ): Observable<DataStates> {
        // The repository takes its arguments in a different order from this method (otp, phone,
        // businessId, accountId), and accountId may be null; the account name, bank, number and
        // BVN are grouped into one BusinessAccount request.
        return settingsRepository.validateAccount(
            otp,
            phone,
            businessId,
            accountId,
            NetworkRequest.BusinessAccount(accountName, bankName, accountNumber, bvn)
        )
            .retryAuth()
            .map { if (it.status) AccountVerified else FailedOperation(it.message) }
    }

    override fun createOrUpdateBusinessRole(
        tbr: TractionBusinessRole?,
        businessId: String,
        name: String,
        features: List<NetworkRequest.RoleFeature>,
        stores: List<SharedResponse.NameAndId>
    ): Observable<DataStates> {
        // A null role means create, otherwise update using tbr.id; both branches emit RoleCreated
        // on success, so callers cannot tell a create from an update by the state.
        return if (tbr == null) {
            accessControlRepository.createBusinessRole(
                NetworkRequest.CreateBusinessRole(
                    businessId,
                    name,
                    features,
                    stores
                )
            ).retryAuth()
                .map { if (it.status) RoleCreated else FailedOperation(it.message) }
        } else {
            // The feature and store lists are copied into mutable lists for the update request, so
            // later changes to the copies do not reach the caller's lists.
            accessControlRepository.updateBusinessRole(
                NetworkRequest.UpdateBusinessRole(
                    tbr.id,
                    businessId,
                    name,
                    features.toMutableList(),
                    stores.toMutableList()
                )
            )
                .retryAuth()
                .map { if (it.status) RoleCreated else FailedOperation(it.message) }
        }
    }

    override fun businessRoles(businessId: String): Flowable<List<TractionBusinessRole>> {
        // Returns the locally held roles as a Flowable straight from the repository.
        return accessControlRepository.localBusinessRoles()
    }

    override fun deleteBusinessRole(
        businessId: String,
        role: TractionBusinessRole
    ): Observable<DataStates> {
        return accessControlRepository.deleteBusinessRole(businessId, role)
            .retryAuth()
            .map { if (it.status) RoleDeleted else FailedOperation(it.message) }
    }

    override fun queryBankAccount(
        accountNumber: String,
        bankName: String,
        bankCode: String
    ): Observable<DataStates> {
        // Only the account number and bank code are sent; on success the caller's bankName
        // replaces data.bank_name, and if data is null the safe call skips that step and
        // BankResolved receives null.
        return settingsRepository.queryBankAccount(accountNumber, bankCode)
            .retryAuth()
            .map {
                if (it.status) {
                    it.data?.bank_name = bankName
                    BankResolved(it.data)
                } else FailedOperation(it.message)
            }
    }

    override fun banks(): Observable<List<TractionBanks>> {
        // mergeArray subscribes to both sources at once and passes on lists from each as they
        // arrive, so a subscriber can get one list from myBanks and another from banks in either
        // order.
        return Observable.mergeArray(settingsRepository.myBanks(), settingsRepository.banks())
    }

    override fun updateEmployee(
        tractionEmployee: TractionEmployee,
        stores: List<SharedResponse.NameAndId>?
    ): Observable<DataStates> {
        // With null stores only an EmployeeUser request goes out, carrying the active flag and
        // profile fields but no stores, and there is no reload afterwards; with stores the full
        // UpdateEmployee path below runs.
        return if (stores == null) {
            settingsRepository.updateActiveEmployeeState(
                tractionEmployee, NetworkRequest.EmployeeUser(
                    tractionEmployee.business_id, tractionEmployee.active,
                    tractionEmployee.email, tractionEmployee.role, tractionEmployee.phone,
                    tractionEmployee.f_name, tractionEmployee.l_name
                )
            )
                .retryAuth()
                .map { if (it.status) EmployeeUpdated(tractionEmployee) else FailedOperation(it.message, tractionEmployee) }
        } else {
            // The reload runs whatever the update status is; each item from fetchBusinessEmployees
            // re-emits the update response, so several reload items give several results and a
            // reload that emits nothing gives none. FailedOperation carries the employee as well
            // as the message.
            settingsRepository.updateEmployee(
                tractionEmployee, NetworkRequest.UpdateEmployee(
                    tractionEmployee.business_id,
                    tractionEmployee.active, tractionEmployee.email, tractionEmployee.role,
                    tractionEmployee.phone, tractionEmployee.f_name, tractionEmployee.l_name,
                    stores
                )
            ).retryAuth()
                // Refresh the employee list, then pass the update response on
                .flatMap { updateResponse ->
                    fetchBusinessEmployees(tractionEmployee.business_id)
                        .flatMap { Observable.just(updateResponse) }
                }
                .map { if (it.status) EmployeeUpdated(tractionEmployee) else FailedOperation(it.message, tractionEmployee) }
        }
    }

    override fun localBusinessAccounts(): Maybe<List<TractionBusinessAccount>> {
        // Returns the repository's payment-account list unchanged, as a Maybe.
        return settingsRepository.listPayments()
    }

    override fun fetchBusinessAccounts(businessId: String): Observable<DataStates> {
        // Like fetchBusinessEmployees, success emits only the PaymentAccountUpdated marker, not
        // the accounts.
        return settingsRepository.myAccounts(businessId)
            .map { if (it.status) PaymentAccountUpdated else FailedOperation(it.message) }
    }

    override fun paymentAccountById(accountId: String): Maybe<TractionBusinessAccount> {
        return settingsRepository.businessAccountById(accountId)
    }

    override fun sendWalletOtp(
        businessId: String,
        verificationType: String,
        reference: String
    ): Observable<DataStates> {
        // The OTP request goes through the KYC repository; success yields KycOtpSent.
        return kycRepository.sendWalletOtp(businessId, verificationType, reference)
            .retryAuth()
            .map { if (it.status) KycOtpSent else FailedOperation(it.message) }
    }

    override fun logout(): Completable {
        // Logout is exactly the settings repository's reset Completable; nothing else is cleared
        // here.
        return settingsRepository.reset()
    }
}
