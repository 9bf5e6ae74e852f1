package oaid;

public interface UserIdCallback {
    void onSuccess(String oaid);

    void onError(Exception e);
}
