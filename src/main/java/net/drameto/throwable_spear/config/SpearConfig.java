/*
 * Holds per-tier spear damage values, read from config/throwable_spear.json with Gson, as a lazily
 * created process-wide singleton. getInstance loads the file on first use. load writes a default
 * file when none exists, and it returns defaults without writing anything when the file is empty
 * or cannot be read or parsed. reload replaces the instance, so later getInstance calls, such as
 * CopperSpearEntity's damage lookup, see the new values.
 */
package net.drameto.throwable_spear.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Configuração do mod Throwable Spear - Carregada via JSON
 */
public class SpearConfig {
    
    /**
     * Defaults rise by one per tier, from 4 to 10. Gson builds the object through the no-argument
     * constructor and only overwrites keys present in the file, so a missing key keeps its
     * default.
     */
    public float woodenSpearDamage = 4.0f;
    public float stoneSpearDamage = 5.0f;
    public float copperSpearDamage = 6.0f;
    public float ironSpearDamage = 7.0f;
    public float goldenSpearDamage = 8.0f;
    public float diamondSpearDamage = 9.0f;
    public float netheriteSpearDamage = 10.0f;
    
    private static SpearConfig instance;
    /**
     * A relative path, resolved against the JVM working directory.
     */
    private static final String CONFIG_FILE = "config/throwable_spear.json";
    
    public static SpearConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }
    
    private static SpearConfig load() {
        File configFile = new File(CONFIG_FILE);
        
        if (!configFile.exists()) {
            System.out.println("[Throwable Spear] Config file not found, creating default config...");
            SpearConfig defaultConfig = new SpearConfig();
            defaultConfig.save();
            return defaultConfig;
        }
        
        try (FileReader reader = new FileReader(configFile)) {
            Gson gson = new Gson();
            SpearConfig config = gson.fromJson(reader, SpearConfig.class);
            // Arquivo vazio: Gson devolve null
            if (config == null) {
                return new SpearConfig();
            }
            System.out.println("[Throwable Spear] Loaded Spear config from file");
            return config;
        } catch (IOException | JsonParseException e) {
            // On a read or syntax failure the defaults are used and the file on disk is left untouched.
            System.err.println("[Throwable Spear] Failed to load config, using defaults: " + e.getMessage());
            return new SpearConfig();
        }
    }
    
    public void save() {
        File configFile = new File(CONFIG_FILE);
        File parentDir = configFile.getParentFile();
        
        // Creates the config folder when it is missing, so the FileWriter does not fail on a first
        // run.
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        
        try (FileWriter writer = new FileWriter(configFile)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            gson.toJson(this, writer);
            System.out.println("[Throwable Spear] Saved Spear config to file");
        } catch (IOException e) {
            System.err.println("[Throwable Spear] Failed to save config: " + e.getMessage());
        }
    }
    
    public static void reload() {
        instance = load();
    }
}
