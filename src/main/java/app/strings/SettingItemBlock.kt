package app.strings

/**
 * The statements of one language, in the positional order LocalizedStrings fills them. None has a
 * default, so every translation must supply all of them.
 */
data class SettingItemBlock(
    val closeApp: String,
    val hello: String,
    val appReady: String,
    val permissionsDenied: String,
    val watchTutorial: String,
    val openSettings: String,

    val edgesTitle: String,
    val edgesSubtitle: String,
    val chooseEdgeTitle: String,
    val chooseEdgeSubtitle: String,
    val edgeSettingsTitle: String,

    val permissionsTitle: String,
    val permissionsSubtitle: String,
    val permissionsPage: String,
    val presetsPage: String,
    val presetsTitle: String,
    val presetsSubtitle: String,

    val aboutTitle: String,
    val aboutSubtitle: String,
    val aboutPage: String,
    val logTitle: String,
    val logSubtitle: String,
    val logPage: String,

    val restrictedSettingsTitle: String,
    val restrictedSettingsSubtitle: String,
    val overlayTitle: String,
    val overlaySubtitle: String,
    val writeSettingsTitle: String,
    val writeSettingsSubtitle: String,
    val batteryTitle: String,
    val batterySubtitle: String,
    val accessibilityTitle: String,
    val accessibilitySubtitle: String,

    // "f.activated"
    val cardTitle: String,
    val cardSubtitle: String,
    // "ui.colors"
    val appearanceTitle: String,
    val appearanceSystem: String,
    val appearanceBlack: String,
    val appearanceDark: String,
    val appearanceLight: String,
    val appearanceWhite: String,
    // "f.auto_boot"
    val autoStartTitle: String,
    val autoStartSubtitle: String,
    // "f.brightness_reset"
    val brightnessResetTitle: String,
    val brightnessResetSubtitle: String,

    val edgeEnabledTitle: String,
    val edgeEnabledSubtitle: String,
    val slideAction: String,
    val longClick: String,
    val doubleClick: String,
    val swipeUp: String,
    val swipeDown: String,
    val swipeLeft: String,
    val swipeRight: String,
    // Click actions and slide actions, by serial name
    val clickNothing: String,
    val slideBrightness: String,
    val slideBrightnessDimmer: String,
    val slideAlarm: String,
    val slideMusic: String,
    val slideRing: String,
    val slideSystem: String,
    val slideNone: String,
    val clickExpandStatusBar: String,

    val speed: String,
    val speedSubtitle: String,
    val height: String,
    val heightSubtitle: String,
    val colorTitle: String,
    val colorDescription: String,
    val toastTitle: String,
    val toastSubtitle: String,
    val systemPanelTitle: String,
    val systemPanelSubtitle: String,
    val stopAtZeroTitle: String,
    val stopAtZeroSubtitle: String,
    val accelerationTitle: String,
    val accelerationSubtitle: String,
    val vibrationTitle: String,
    val vibrationStrength: String,
    // OrientationFilter: all, portrait_only, landscape_only
    val orientationTitle: String,
    val orientationAll: String,
    val orientationPortrait: String,
    val orientationLandscape: String,

    val websiteTitle: String,
    val websiteSubtitle: String,
    val sourceCodeTitle: String,
    val sourceCodeSubtitle: String,
    val replayIntroTitle: String,
    val replayIntroSubtitle: String,

    // Presets: standard, standard_c, brightness, brightness_c, brightness_d, brightness_dc
    val standardTitle: String,
    val standardSubtitle: String,
    val standardCTitle: String,
    val standardCSubtitle: String,
    val brightnessTitle: String,
    val brightnessSubtitle: String,
    val brightnessCTitle: String,
    val brightnessCSubtitle: String,
    val brightnessDTitle: String,
    val brightnessDSubtitle: String,
    val brightnessDcTitle: String,
    val brightnessDcSubtitle: String,

    // Show all and hide all edges
    val visibilityTitle: String,
    val visibilitySubtitle: String,
    val hideAllTitle: String,
    val hideAllSubtitle: String,

    // The running service's notification channel
    val backgroundTitle: String,
    val backgroundSubtitle: String
)
