// The callback interface of the device vendor's OAID service (stand-in, with UserIdProvider).
package oaid;

public interface UserIdCallback {
    void onSuccess(String oaid);

    void onError(Exception e);
}
