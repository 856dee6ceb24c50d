/*
 * Handles /pyc for players: it resolves the chest the player is looking at, dispatches on the
 * first argument, and passes chest storage to JsonHandler and per-player list settings to
 * SettingFile. A new HelpManager and SettingFile are built on every call, and a new JsonHandler is
 * built for each /pyc command. Cases that change protection call
 * ExternalEvents.getInstance().updateFiles() after writing. onCommand always returns true, so
 * Bukkit never prints the usage text for the command.
 */
package lu.evlerio.chestplugin;

import java.util.List;

import lu.evlerio.data.HelpManager;
import lu.evlerio.data.SettingFile;
import lu.evlerio.event.ExternalEvents;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

public class CommandManager implements CommandExecutor{

    /**
     * The owning plugin, handed to HelpManager and SettingFile each time a command runs.
     */
    private final Mainplugin plugin;
    LocationChest locchest;
    ChestObject chestobject;
    public HelpManager help;
    private SettingFile settingFile;
    
    public CommandManager(Mainplugin plugin) {
    	
    	this.plugin = plugin;
    }
    
	/**
	 * Every branch answers through chat messages, and non-players are turned away before any
	 * lookup.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Both are created again on each invocation rather than kept between commands.
		help = new HelpManager(plugin);
		settingFile = new SettingFile(plugin);
		// Only /pyc is handled. Any other command name reaches the final return true without a
		// reply.
		if(command.getName().equalsIgnoreCase("pyc")) {
			// The rest needs a Player for the line-of-sight lookup, the name and the op check.
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED +"Only a player can use /pyc");
				return true;
			}
			Player p = (Player) sender;
			JsonHandler json = new JsonHandler();
			LocationChest chest = null;
			JSONObject jsonObject = new JSONObject();
			// With no arguments, the player only gets the hint in the else branch.
			if (args.length > 0) {
				if(!args[0].equals("help")){
                    // Every subcommand except help first looks up the block in sight, up to 6
                    // blocks away. chest stays null when nothing or a non-chest is targeted, and
                    // each chest-based case reports that.
                    chest = targetChest(chest, p.getTargetBlockExact(6));
                }
				else if (!args[0].equals("help")) {
					p.sendMessage(ChatColor.RED +"Command Not Found");
				}
				// The switch on strings is case-sensitive, so addfriend falls to default, while
				// the list options below compare in lowercase.
				switch (args[0]) {
					case "addFriend":
                        if(chest != null) {
                            if (args.length > 1) {
                                // JsonHandler decides the outcome, and false is reported to the
                                // player as the chest not yet being protected.
                                boolean add = json.addFriend(args[1], p.getName(), chest);
                                if (add == true) {
                                	p.sendMessage(ChatColor.AQUA+ "You added "+ChatColor.YELLOW+ args[1]+ChatColor.AQUA +" to your Friendslist");
                                }else {
                                	p.sendMessage(ChatColor.AQUA + "Please protect the Chest first: /pyc protect");
                                }
                            }else {
                            	p.sendMessage(ChatColor.RED +"/pyc addFriend [friend]");
                            }
                        }else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;
                    case ("removeFriend"):
                    	if(chest != null) {
	                        if(args.length > 1){
	                            boolean remove = json.removeFriend(args[1], p.getName(), chest);
	                            if(remove == true){
	                            	p.sendMessage(ChatColor.AQUA +"Friend "+ChatColor.YELLOW+ args [1]+ChatColor.AQUA +" has been removed from your Friendslist");
	                            }else {
	                            	p.sendMessage(ChatColor.AQUA + "Please protect the Chest first: /pyc protect");

	                            }
	                        }else {
	                        	p.sendMessage(ChatColor.RED +"/pyc removeFriend [friend]");
	                        }
                    	}else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;
                    case ("unprotect"):
                    	if(chest != null) {
                            // The chest's stored JSON is read first because its uid is needed for
                            // the ownership check.
                            JSONObject che = json.getChest(chest);
                            boolean prot = json.isChestProtected(chest);
                            json.isSomeoneOwner(chest);
                            if (prot == true) {
                                // The stored uid is parsed with Integer.decode, which also accepts
                                // forms such as 0x1A. Only the owner of that uid may unprotect.
                                if (json.isOwner(p.getName(), Integer.decode(che.get("uid").toString())) == true) {
                                    json.unProtectChest(chest);
                                    p.sendMessage(ChatColor.RED +"[Info] Chest [uid: " + che.get("uid") + "] has been unprotected!");
                                    p.sendMessage(ChatColor.GREEN +"[Warning] Everyone can now have access to that Chest! ");
                                    // Stored files are refreshed only after a change was actually
                                    // written.
                                    ExternalEvents.getInstance().updateFiles();
                                }else {
                                    p.sendMessage(ChatColor.GREEN +"[Info] You're not the Owner!");
                                }
                            }else {
                            	p.sendMessage(ChatColor.GREEN +"[Info] Chest is already unprotected!");

                            }
                    	}else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;

                    case ("protect"):
                    	if(chest != null) {
                            // Order matters: an already protected chest is rejected first, then
                            // one that is unprotected but still owned, and only a chest in neither
                            // state is claimed.
                            boolean prot = json.isChestProtected(chest);
                            boolean isSomeOwner = json.isSomeoneOwner(chest);
                            if (prot == true) {
                            	p.sendMessage(ChatColor.RED +"Chest is already protected ");
                            }else if (isSomeOwner == true) {
                            	p.sendMessage(ChatColor.GREEN +"Chest is not protected but belongs to someone");

                            }
                            else {
                                // The claim carries only the owner name and is passed to
                                // claimChest together with the targeted location.
                                chestobject = new ChestObject(p.getName());
                                json.claimChest(chestobject, chest);
                                p.sendMessage(ChatColor.YELLOW +"This Chest belongs to you now");
                                ExternalEvents.getInstance().updateFiles();
                            }
                    	}else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;

                    case ("unclaim"):
                    	if(chest != null) {
                            // Operators skip the ownership check that unprotect makes, so they can
                            // clear any chest.
                            if (p.isOp() == true) {
                                json.unProtectChest(chest);
                                p.sendMessage(ChatColor.AQUA +"You as Operator have unprotected the Chest");
                                ExternalEvents.getInstance().updateFiles();
                            }
                            else {
                            	p.sendMessage(ChatColor.RED +"You're not Operator");
                            }
                    	}else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;

                    case ("info"):
                    	if(chest != null) {
                            // printChest returns null for a chest with no stored entry. Otherwise
                            // the uid, Owner and friends keys are read for the message.
                            jsonObject = json.printChest(p.getName(), chest);
                            if (jsonObject != null) {
                                p.sendMessage(ChatColor.YELLOW+ "["+ChatColor.GREEN+ jsonObject.get("uid").toString()+ChatColor.YELLOW+"] Owner: " + ChatColor.GREEN+ jsonObject.get("Owner").toString() + " " +ChatColor.YELLOW +" Friends: "+ChatColor.GREEN+" " + jsonObject.get("friends").toString());
                            } else {
                                p.sendMessage(ChatColor.RED +"Chest is not registered!");
                            }
                    	}else {
                        	p.sendMessage(ChatColor.RED +"No Chest has been found");
                        }
                        break;

                    case ("addFriendAll"):
                        // These act on all chests owned by the player, so the chest targeted above
                        // is not used.
                        if(args.length >1){
                            json.addFriendToAll(args[1],p.getName() );
                            p.sendMessage(ChatColor.GREEN + "Added " + ChatColor.GOLD+ args[1] +ChatColor.GREEN + " to all your chests");
                        }else
                            p.sendMessage(ChatColor.RED + "/pyc addFriendAll [friend]");
                        break;
                    case ("removeFriendAll"):
                        if(args.length >1){
                            json.removeFriendToAll(args[1],p.getName() );
                            p.sendMessage( ChatColor.RED +"Removed " + ChatColor.GOLD+ args[1] +ChatColor.RED + " from all your chests");
                        }else
                            p.sendMessage(ChatColor.RED +"/pyc removeFriendAll [friend]");
                        break;

                    case("isOp"):
                        p.sendMessage(ChatColor.GREEN +"[Info] Operator: " + json.isOperator(p.getName()));
                        break;
                    case("list"):
                    // This runs before any argument check, so every list call triggers it, even a
                    // bare /pyc list.
                    settingFile.defaultCommand(p, false);
                        if(args.length >1){
                            if(args[1].toLowerCase().equals("protection")){
                            	// Only true or false, in any letter case, is forwarded. A missing
                            	// or different value gets the error message.
                            	if(args.length > 2 && (args[2].toLowerCase().equals("true") || args[2].toLowerCase().equals("false"))) {
                            		settingFile.protection(args[2], p);
                            	}else {
                                    p.sendMessage("Wrong or Argument is missing [true/false]");
                            	}
                            }
                            else if(args[1].toLowerCase().equals("addfriends") && args.length > 2){
                                 settingFile.addFriends(args[2], p);
                            }
                            else if(args[1].toLowerCase().equals("removefriends") && args.length > 2){
                                settingFile.removeFriends(args[2], p);
                           }
                            else if(args[1].toLowerCase().equals("mylist")){
                                 settingFile.getList(p);
                            }
                            else if(args[1].toLowerCase().equals("reset")){
                                settingFile.reset(p);
                            }else
                            	p.sendMessage(ChatColor.RED +"No arguments given ");
                        }else{
                        	 p.sendMessage(ChatColor.RED +"/pyc list [option]");
                        }
                        break;

                    case ("help"):
                    	// Pages come from the config lists command.chest1 to command.chest3. Any
                    	// other page number prints nothing, and a missing key prints only the
                    	// header.
                    	List<?> message= null;
                    	if(args.length > 1) {
                    		if(args[1].equals("3")) {
                    			p.sendMessage(ChatColor.GOLD +"==============3/3==============");
                    			if(help.getConfig().contains("command.chest3")) {
                    				// i and j alternate the colours. Items start gold, and when i
                    				// catches up with j the item is grey and j moves on. Trace:
                    				// item 1 gold (i=1), item 2 grey (j=2), item 3 gold (i=2),
                    				// item 4 grey (j=3).
                    				int i = 0;
                            		int j=1;
                            		message = help.getConfig().getList("command.chest3");
                            		for (Object object : message) {
                            			if(i==j) {
                            				p.sendMessage(ChatColor.GRAY +""+object);
                            				j++;
                            			}else {
                            				p.sendMessage(ChatColor.GOLD +""+object);
                            				i++;
                            			}
                            				
									}
                    			}
                    		}else if(args[1].equals("2")) {
                    			p.sendMessage(ChatColor.GOLD +"==============2/3==============");
                    			if(help.getConfig().contains("command.chest2")) {
                    				int i = 0;
                            		int j=1;
                            		message = help.getConfig().getList("command.chest2");
                            		for (Object object : message) {
                            			if(i==j) {
                            				p.sendMessage(ChatColor.GRAY +""+object);
                            				j++;
                            			}else {
                            				p.sendMessage(ChatColor.GOLD +""+object);
                            				i++;
                            			}
                            				
									}
                    			}
                    		}else if(args[1].equals("1")) {
                    			p.sendMessage(ChatColor.GOLD +"==============1/3==============");
                    			if(help.getConfig().contains("command.chest1")) {
                    				int i = 0;
                            		int j=1;
                            		message = help.getConfig().getList("command.chest1");
                            		for (Object object : message) {
                            			if(i==j) {
                            				p.sendMessage(ChatColor.GRAY +""+object);
                            				j++;
                            			}else {
                            				p.sendMessage(ChatColor.GOLD +""+object);
                            				i++;
                            			}
                            				
									}
                    			}
                    		}
                    	}else {
                    		// A bare /pyc help shows the lines of the first page.
                    		if(args[0].equals("help")) {
                    			p.sendMessage(ChatColor.GOLD +"==============1/2==============");
                    			if(help.getConfig().contains("command.chest1")) {
                    				int i = 0;
                            		int j=1;
                            		message = help.getConfig().getList("command.chest1");
                            		for (Object object : message) {
                            			if(i==j) {
                            				p.sendMessage(ChatColor.GRAY +""+object);
                            				j++;
                            			}else {
                            				p.sendMessage(ChatColor.GOLD +""+object);
                            				i++;
                            			}
                            				
									}
                    			}
                    		}
                    	}
                    	break;
                    default:
                    	// Unknown keywords are echoed back with the first argument as typed.
                    	sender.sendMessage(ChatColor.GREEN + "[Info] Keyword "+ChatColor.RED+args[0]+" "+ChatColor.GREEN+" doesn't exist");
				}
			}else {
                sender.sendMessage(ChatColor.GREEN + "Type /pyc help for the command list [Coming soon]");

            }
		}
		return true;
	}
	
	 /**
	  * Turns a block in sight into a LocationChest holding the world name, the block coordinates
	  * and the chest's type and facing. It returns null for no block or for any block whose
	  * material is not CHEST. The locchest argument is overwritten, not read.
	  */
	 public LocationChest targetChest(LocationChest locchest,Block block){
		
        if(block != null){
            if(block.getType().equals(Material.CHEST)){

                // The cast relies on the CHEST check above, since that material's block data is
                // the Chest type.
                Chest chestData = (Chest) block.getBlockData();

                // In Bukkit, a chest's type tells whether it is single or the left or right half
                // of a double chest.
                ChestProperties CP = new ChestProperties(chestData.getType(),chestData.getFacing());

                locchest = new LocationChest(block.getWorld().getName(),block.getX(),block.getY(),block.getZ(),CP);
                return locchest;
            }else
                return null;
        }
        return null;
    }

}
