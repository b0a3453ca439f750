package app.heartbeat;

/**
 * Codes run 0 to 3 in declaration order, equal to ordinal().
 */
public enum AlarmStore {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);
    
    private final int code;
    
    private AlarmStore(int code) {
        this.code = code;
    }
    
    /**
     * Get the code associated with this AlarmStore.
     *
     * @return the numeric code
     */
    public int getCode() {
        return code;
    }
}
