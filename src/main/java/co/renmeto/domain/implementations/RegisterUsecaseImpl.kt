/*
 * Turns register operations from the repositories into DataStates for callers: creating or
 * updating, opening or closing, moving cash, switching the assignee and deleting registers. Most
 * write methods reduce the response's status flag to a fixed success state or to FailedOperation
 * carrying the server message. Listing registers goes through NetworkBoundResource, which pairs a
 * remote fetch wrapped in retryAuth with a local query that emits registerLoaded. switchUser
 * checks credentials first and only then runs the register update.
 */
package co.renmeto.domain.implementations

import android.util.Log

import co.renmeto.data.remote.model.response.NetworkResponses.RegisterResponse
import co.renmeto.data.remote.model.retroObj.NetworkRequest.AddRemoveCash
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateRegister
import co.renmeto.data.remote.model.retroObj.NetworkRequest.Login
import co.renmeto.data.remote.model.retroObj.NetworkRequest.OpenCloseRegister
import co.renmeto.data.remote.model.retroObj.ResponseData.Business
import co.renmeto.data.remote.model.retroObj.ResponseData.Register.AssignedUser
import co.renmeto.data.remote.model.retroObj.ResponseData.Register.RegisterData
import co.renmeto.data.repository.AuthRepository
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.RegisterRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.registerCreated
import co.renmeto.domain.states.registerDeleted
import co.renmeto.domain.states.registerLoaded
import co.renmeto.domain.states.registerUpdated
import co.renmeto.domain.states.userSwitched
import co.renmeto.domain.useCases.RegisterUsecase

import com.google.gson.Gson

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Each repository defaults to a new instance when none is passed in.
 */
class RegisterUsecaseImpl(
    /** Repositories */
    private val authRepository:AuthRepository = AuthRepository(),
    private val registerRepository: RegisterRepository = RegisterRepository(),
    private val businessRepository: BusinessRepository = BusinessRepository()
): RegisterUsecase {
    override fun myBusiness(): Maybe<TractionBusiness> = businessRepository.myBusiness()
    
    /**
     * registerData only picks create versus update and supplies the _id for an update. The request
     * body is built from the other parameters alone.
     */
    override fun createOrUpdateRegister(registerData: RegisterData?, businessId:String, storeId:String, location:String, name:String, reportOnClose:Boolean, printOnClose:Boolean, showCashMovement:Boolean): Observable<DataStates> {
        
        // input object that explains what we want to do with the register
        val inputObj = CreateRegister(businessId, name, storeId, location, reportOnClose, printOnClose, showCashMovement)
        
        // if there is no register already from before, then we expect to create a register
        if (registerData == null){
            return registerRepository.createRegister(inputObj).map {
                if(it.status) registerCreated else FailedOperation(it.message)
            }
        }
        
        // if there is a register from before, we just update it
        return registerRepository.updateRegister(registerData._id, inputObj).map {
            if(it.status) registerUpdated else FailedOperation(it.message)
        }
    }
    
    /**
     * The same body shape serves both directions, with openRegister choosing which. The assigned
     * user is sent whether the register is being opened or closed.
     */
    override fun openCloseRegister(registerId: String, openRegister:Boolean, amount: Int, note: String, assignedId: String, assignedName: String): Observable<DataStates> {
        val openRegObj = OpenCloseRegister(openRegister, amount, note, AssignedUser(assignedId, assignedName))
        
        return registerRepository.openCloseRegister(registerId, openRegObj).map {
            if(it.status) registerUpdated else FailedOperation(it.message)
        }
    }
    
    override fun businessRegisters(businessId: String, storeId: String?): Flowable<DataStates> {
        return object:NetworkBoundResource<DataStates, RegisterResponse>(){
            /**
             * retryAuth wraps the repository call before it becomes a Flowable. LATEST keeps only
             * the newest response if the consumer falls behind.
             */
            override fun fetchRemote(): Flowable<RegisterResponse> = registerRepository.businessRegisters(businessId, storeId).retryAuth().toFlowable(BackpressureStrategy.LATEST)
            
            /**
             * A null storeId reads every stored register, as the remote fetch then asks for all
             * stores.
             */
            override fun fetchLocal(remoteResponse: RegisterResponse?): Flowable<DataStates> = (storeId?.let(registerRepository::localRegisterByStore) ?: registerRepository.localRegisters()).map{ registerLoaded(it) }
        }.asFlowable()
    }
    
    /**
     * A false status and a null data field both produce an empty list, so callers see no employees
     * in either case.
     */
    override fun registerEmployees(businessId: String): Observable<List<Business.Employee>> = registerRepository.registerEmployees(businessId).map {
        if (it.status) it.data?:ArrayList()
        else ArrayList()
    }
    
    /**
     * A null data field yields a default-constructed RegisterData instead of an error.
     */
    override fun singleRegister(registerId: String): Observable<RegisterData> = registerRepository.singleRegister(registerId).map {
        it.data?:RegisterData()
    }
    
    /**
     * The direction travels as a separate argument to the repository. The body holds only the note
     * and the amount.
     */
    override fun addRemoveCashFromRegister(registerId: String, isAddCash: Boolean, amount: Int, note: String): Observable<DataStates> {
        val inputObj = AddRemoveCash(note, amount)
        return registerRepository.addRemoveCashFromRegister(registerId, isAddCash, inputObj)
            .map {
                if (it.status) registerUpdated
                else FailedOperation(it.message)
            }
    }
    
    override fun switchUser(email: String, password: String, registerId: String, userName: String, userId: String, registerData:RegisterData): Observable<DataStates> {
        // The caller's registerData gets the new assignee only once the credentials are checked.
        // This is only built here. Nothing is sent until blockingFirst subscribes to it below.
        val obs = registerRepository.switchUser(registerId, registerData).map {
            // Serialises each switch response to JSON and writes it to the log under the tag RUCI.
            Log.e("RUCI", "after switch == ${Gson().toJson(it)}")
            if (it.status) userSwitched
            else FailedOperation(it.message)
        }
        
        // If verification fails, its message is returned and the switch call is never made. On
        // success, this map waits on the verify stream's thread until the switch call emits. That
        // first item then becomes the result.
        return authRepository.verify(Login(email, password)).map {
            if (it.status) {
                registerData.assigned = AssignedUser(userId, userName)
                obs.blockingFirst()
            }
            else FailedOperation(it.message)
        }
    }
    
    override fun deleteRegister(registerId: String): Observable<DataStates> = registerRepository.deleteRegister(registerId).map{
        if(it.status) registerDeleted
        else FailedOperation(it.message)
    }
}
