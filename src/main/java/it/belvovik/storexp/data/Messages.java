/*
 * Loads a YAML message file under a "messages" directory, resolved against the working directory,
 * into the shared static data. It fills in any missing default keys, saves the file, and then
 * serves lookups by key. init must run before saveDefaultMess or get, since both use data.
 */
package it.belvovik.storexp.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
		
	public static File
	dir = new File("messages"),
	file = new File("messages/StoreXP.yml");
	
	
	public static FileConfiguration data;
	
	public static void init() 
	{ 
		// On first run the directory and an empty file are created and saved; the load below then
		// runs in every case.
		if(!file.exists())
		{
			try {
				if(!dir.exists())
					dir.mkdirs();
				file.createNewFile();
				data = YamlConfiguration.loadConfiguration(file);
				saveDefaultMess();
		        data.save(file);
			} catch (IOException e) {
				e.printStackTrace();}
			
		}
		
		data = YamlConfiguration.loadConfiguration(file);
		saveDefaultMess();
 	}

	
	public static void saveDefaultMess()
	{
		// Each default is set only when its key is absent, so edited texts survive, and the file
		// is saved after every call.
		if(data.get("xp-points")==null)
			data.set("xp-points", "Punti esperienza");
		
		if(data.get("no-enough-xp")==null)
			data.set("no-enough-xp", "§6Non hai abbastanza esperienza");
		
		if(data.get("error-commandDisabled")==null)
			data.set("error-commandDisabled", "Comando disabilitato");
		
		if(data.get("error-noGlassBottleInHand")==null)
			data.set("error-noGlassBottleInHand", "Devi avere una bottiglia di vetro in mano");

		
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static String get(String msg)
	{
		return data.getString(msg);
	}
}
