package ads.settings;

/**
 * Reports updates from settings.  
 */
public interface SettingsListener {
    /**
     * Confirms that settings were updated.
     */
    void OnSettingsUpdated();
    
    /**
     * Reports failure with updating.
     * @param e failure reason
     */
    void OnSettingsFailed(String e);
}
