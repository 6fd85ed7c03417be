// Stands in for the splash library's ConfigSplash (not served by any reachable registry), written
// from Splash's calls: it keeps the splash settings. Colours and images are resource ids; the title
// font is a path in assets. The logo path settings are only kept: Splash gives no path to draw.
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

public class ConfigSplash {
    private int backgroundColor, animCircularRevealDuration, revealFlagX, revealFlagY;
    private int logoSplash, animLogoSplashDuration;
    private Techniques animLogoSplashTechnique, animTitleTechnique;
    private int originalHeight, originalWidth, animPathStrokeDrawingDuration, pathSplashStrokeSize;
    private int pathSplashStrokeColor, animPathFillingDuration, pathSplashFillColor;
    private String titleSplash, titleFont;
    private int titleTextColor, animTitleDuration;
    private float titleTextSize;

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getAnimCircularRevealDuration() { return animCircularRevealDuration; }
    public void setAnimCircularRevealDuration(int duration) { animCircularRevealDuration = duration; }
    public int getRevealFlagX() { return revealFlagX; }
    public void setRevealFlagX(int revealFlagX) { this.revealFlagX = revealFlagX; }
    public int getRevealFlagY() { return revealFlagY; }
    public void setRevealFlagY(int revealFlagY) { this.revealFlagY = revealFlagY; }
    public int getLogoSplash() { return logoSplash; }
    public void setLogoSplash(int logoSplash) { this.logoSplash = logoSplash; }
    public int getAnimLogoSplashDuration() { return animLogoSplashDuration; }
    public void setAnimLogoSplashDuration(int duration) { animLogoSplashDuration = duration; }
    public Techniques getAnimLogoSplashTechnique() { return animLogoSplashTechnique; }
    public void setAnimLogoSplashTechnique(Techniques technique) { animLogoSplashTechnique = technique; }
    public void setOriginalHeight(int originalHeight) { this.originalHeight = originalHeight; }
    public void setOriginalWidth(int originalWidth) { this.originalWidth = originalWidth; }
    public void setAnimPathStrokeDrawingDuration(int duration) { animPathStrokeDrawingDuration = duration; }
    public void setPathSplashStrokeSize(int size) { pathSplashStrokeSize = size; }
    public void setPathSplashStrokeColor(int color) { pathSplashStrokeColor = color; }
    public void setAnimPathFillingDuration(int duration) { animPathFillingDuration = duration; }
    public void setPathSplashFillColor(int color) { pathSplashFillColor = color; }
    public String getTitleSplash() { return titleSplash; }
    public void setTitleSplash(String titleSplash) { this.titleSplash = titleSplash; }
    public int getTitleTextColor() { return titleTextColor; }
    public void setTitleTextColor(int titleTextColor) { this.titleTextColor = titleTextColor; }
    public float getTitleTextSize() { return titleTextSize; }
    public void setTitleTextSize(float titleTextSize) { this.titleTextSize = titleTextSize; }
    public int getAnimTitleDuration() { return animTitleDuration; }
    public void setAnimTitleDuration(int animTitleDuration) { this.animTitleDuration = animTitleDuration; }
    public Techniques getAnimTitleTechnique() { return animTitleTechnique; }
    public void setAnimTitleTechnique(Techniques technique) { animTitleTechnique = technique; }
    public String getTitleFont() { return titleFont; }
    public void setTitleFont(String titleFont) { this.titleFont = titleFont; }
}
