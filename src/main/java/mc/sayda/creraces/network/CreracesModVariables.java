/*
 * Keeps the mod's state at two scopes and mirrors it from server to client. MapVariables holds
 * world-wide values as SavedData. PlayerVariables is attached to every Player through
 * PlayerVariablesProvider and saved with the player via writeNBT and readNBT. Server code edits
 * fields, then calls syncData or syncPlayerVariables, which send the full state as an NBT tag; the
 * client handlers overwrite their local copy. Event handlers resend both on login, resend player
 * data on respawn, and copy player data onto the new entity in clonePlayer.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModVariables {
	/**
	 * Both sync messages are registered at common setup, each with buffer as encoder, the
	 * FriendlyByteBuf constructor as decoder and handler as handler.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CreracesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables as a capability type, which PLAYER_VARIABLES_CAPABILITY below
	 * refers to.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, this class listens on the Forge event bus, where the player login,
	 * respawn and clone events are posted.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Each lookup falls back to a fresh PlayerVariables when the capability is absent, so a
		 * missing capability yields the default raceTeam "player" and a sync of default values.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// the team checks read the persistent raceTeam, the summons copy the variable: keep them equal
			event.getPlayer().getPersistentData().m_128359_("raceTeam", ((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).raceTeam);
			// The sync is sent only when m_5776_ is false; syncPlayerVariables also ignores
			// anything that is not a ServerPlayer.
			if (!event.getPlayer().f_19853_.m_5776_())
				((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
		}

		/**
		 * Respawn gives the player a new entity, so its data is sent to the client again.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_())
				((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
		}

		/**
		 * Every field is copied with no check of why the entity was replaced, so cooldowns, Mana,
		 * Coins and the rest survive death as well as any other replacement.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original is revived before its capability is read; if the lookup still finds
			// nothing, original is a fresh default object and the clone is reset to defaults.
			event.getOriginal().revive();
			// Both sides use the same default fallback; a fallback on clone means the copied
			// values land in an object nobody keeps.
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// This list has to name every PlayerVariables field; one left out falls back to its
			// initializer on the new entity.
			clone.IsRace = original.IsRace;
			clone.IsRace2 = original.IsRace2;
			clone.Faction = original.Faction;
			clone.RaceRanking = original.RaceRanking;
			clone.ResourceBar = original.ResourceBar;
			clone.PCD = original.PCD;
			clone.A1CD = original.A1CD;
			clone.A2CD = original.A2CD;
			clone.UltimateCooldown = original.UltimateCooldown;
			clone.UltimateCooldown2 = original.UltimateCooldown2;
			clone.PassiveCooldown = original.PassiveCooldown;
			clone.PassiveStacks = original.PassiveStacks;
			clone.RaceAbilityToggle = original.RaceAbilityToggle;
			clone.RaceAbilityKeep = original.RaceAbilityKeep;
			clone.RaceStyle = original.RaceStyle;
			clone.SkillSelect = original.SkillSelect;
			clone.SkillPoints = original.SkillPoints;
			clone.AP = original.AP;
			clone.AD = original.AD;
			clone.AH = original.AH;
			clone.CR = original.CR;
			clone.Mana = original.Mana;
			clone.Energy = original.Energy;
			clone.Rage = original.Rage;
			clone.Grit = original.Grit;
			clone.Size = original.Size;
			clone.Coins = original.Coins;
			clone.ItemStacks = original.ItemStacks;
			clone.dx = original.dx;
			clone.dy = original.dy;
			clone.dz = original.dz;
			clone.px = original.px;
			clone.py = original.py;
			clone.pz = original.pz;
			clone.numNumpad = original.numNumpad;
			clone.InGUI = original.InGUI;
			clone.Dimension = original.Dimension;
			clone.TempValue1 = original.TempValue1;
			clone.TempValue2 = original.TempValue2;
			clone.TempValue3 = original.TempValue3;
			clone.TempValue4 = original.TempValue4;
			clone.HasChoosenRace = original.HasChoosenRace;
			clone.HasChoosenSubRace = original.HasChoosenSubRace;
			clone.showSecretNumpad = original.showSecretNumpad;
			clone.RaceUpdate = original.RaceUpdate;
			clone.ShowRaceOverlay = original.ShowRaceOverlay;
			clone.ShowCDOverlay = original.ShowCDOverlay;
			clone.HumanCheck = original.HumanCheck;
			clone.raceTeam = original.raceTeam;
			// The new entity's persistent raceTeam is set from the copied value, as the login
			// handler does, so the two stay equal after respawn.
			event.getPlayer().getPersistentData().m_128359_("raceTeam", clone.raceTeam);
			clone.RaceString = original.RaceString;
			clone.Karma = original.Karma;
			clone.ButtonPos = original.ButtonPos;
			clone.PocketSize = original.PocketSize;
			clone.HasPocket = original.HasPocket;
			clone.UseHints = original.UseHints;
			clone.TrailState = original.TrailState;
			clone.Trail = original.Trail;
		}

		/**
		 * Sends the world-wide data to the joining player only, with type 0; a null from
		 * MapVariables.get skips the send.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getPlayer().f_19853_);
				if (mapdata != null)
					CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getPlayer()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * World-wide values kept as SavedData under DATA_NAME; the key strings in read and m_7176_
	 * must match field for field.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "creraces_mapvars";
		public double Race0 = 0;
		public double Race1 = 0;
		public double Race2 = 0;
		public double Race3 = 0;
		public double Race4 = 0;
		public double Race5 = 0;
		public double Race6 = 0;
		public double Race7 = 0;
		public double Race8 = 0;
		public double Race9 = 0;
		public double Race10 = 0;
		public double Race11 = 0;
		public double Race12 = 0;
		public double Race13 = 0;
		public double Race14 = 0;
		public double Race15 = 0;
		public double Race16 = 0;
		public double Race17 = 0;
		public double Race18 = 0;
		public double Race19 = 0;
		public double Race20 = 0;
		public double ratdenX = 0;
		public double ratdenY = 0;
		public double ratdenZ = 0;
		public String RatKing = "";
		/**
		 * AllowA1 and AllowA2 start true, but read assigns them with no presence check, so these
		 * initializers hold only for objects that are never read.
		 */
		public boolean AllowA1 = true;
		public boolean AllowA2 = true;
		public double TotalGates = 0;
		public double TotalPockets = 0;
		public double WorldState = 0;

		/**
		 * Factory handed to the saved-data lookup in get: it builds a default instance and fills
		 * it from the given tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Also used by SavedDataSyncMessage to rebuild the object from a received tag, so stored
		 * data and network data share one key layout.
		 */
		public void read(CompoundTag nbt) {
			Race0 = nbt.m_128459_("Race0");
			Race1 = nbt.m_128459_("Race1");
			Race2 = nbt.m_128459_("Race2");
			Race3 = nbt.m_128459_("Race3");
			Race4 = nbt.m_128459_("Race4");
			Race5 = nbt.m_128459_("Race5");
			Race6 = nbt.m_128459_("Race6");
			Race7 = nbt.m_128459_("Race7");
			Race8 = nbt.m_128459_("Race8");
			Race9 = nbt.m_128459_("Race9");
			Race10 = nbt.m_128459_("Race10");
			Race11 = nbt.m_128459_("Race11");
			Race12 = nbt.m_128459_("Race12");
			Race13 = nbt.m_128459_("Race13");
			Race14 = nbt.m_128459_("Race14");
			Race15 = nbt.m_128459_("Race15");
			Race16 = nbt.m_128459_("Race16");
			Race17 = nbt.m_128459_("Race17");
			Race18 = nbt.m_128459_("Race18");
			Race19 = nbt.m_128459_("Race19");
			Race20 = nbt.m_128459_("Race20");
			ratdenX = nbt.m_128459_("ratdenX");
			ratdenY = nbt.m_128459_("ratdenY");
			ratdenZ = nbt.m_128459_("ratdenZ");
			RatKing = nbt.m_128461_("RatKing");
			AllowA1 = nbt.m_128471_("AllowA1");
			AllowA2 = nbt.m_128471_("AllowA2");
			TotalGates = nbt.m_128459_("TotalGates");
			TotalPockets = nbt.m_128459_("TotalPockets");
			WorldState = nbt.m_128459_("WorldState");
		}

		/**
		 * Writes every field into the given tag and returns it; this same tag is what
		 * SavedDataSyncMessage sends to clients.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("Race0", Race0);
			nbt.m_128347_("Race1", Race1);
			nbt.m_128347_("Race2", Race2);
			nbt.m_128347_("Race3", Race3);
			nbt.m_128347_("Race4", Race4);
			nbt.m_128347_("Race5", Race5);
			nbt.m_128347_("Race6", Race6);
			nbt.m_128347_("Race7", Race7);
			nbt.m_128347_("Race8", Race8);
			nbt.m_128347_("Race9", Race9);
			nbt.m_128347_("Race10", Race10);
			nbt.m_128347_("Race11", Race11);
			nbt.m_128347_("Race12", Race12);
			nbt.m_128347_("Race13", Race13);
			nbt.m_128347_("Race14", Race14);
			nbt.m_128347_("Race15", Race15);
			nbt.m_128347_("Race16", Race16);
			nbt.m_128347_("Race17", Race17);
			nbt.m_128347_("Race18", Race18);
			nbt.m_128347_("Race19", Race19);
			nbt.m_128347_("Race20", Race20);
			nbt.m_128347_("ratdenX", ratdenX);
			nbt.m_128347_("ratdenY", ratdenY);
			nbt.m_128347_("ratdenZ", ratdenZ);
			nbt.m_128359_("RatKing", RatKing);
			nbt.m_128379_("AllowA1", AllowA1);
			nbt.m_128379_("AllowA2", AllowA2);
			nbt.m_128347_("TotalGates", TotalGates);
			nbt.m_128347_("TotalPockets", TotalPockets);
			nbt.m_128347_("WorldState", WorldState);
			return nbt;
		}

		/**
		 * Callers change fields first and then call this. It calls m_77762_ and, only for a Level
		 * where m_5776_ is false, sends this object to every connected player.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * The client copy keeps its default values until the first SavedDataSyncMessage arrives,
		 * and each later message replaces it wholesale.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a ServerLevelAccessor the chain always passes Level.f_46428_, whatever level came in,
		 * so the argument only decides server lookup versus clientSide, never which dimension's
		 * data. Any other accessor, including a client level, gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Carries a full MapVariables as an int type followed by one compound tag.
	 */
	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		/**
		 * Decoding always builds a MapVariables, whatever SavedData subclass was encoded.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			this.data = new MapVariables();
			((MapVariables) this.data).read(buffer.m_130260_());
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Writes type first and then the tag from m_7176_ on a new CompoundTag; the decoding
		 * constructor reads them in that order.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		/**
		 * Only the receiving client acts: it swaps clientSide for the decoded object. A copy
		 * received on the server is dropped.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = (MapVariables) message.data;
			});
			// setPacketHandled runs at once, before the queued swap.
			context.setPacketHandled(true);
		}
	}

	/**
	 * The capability handle is obtained from a type token; the anonymous subclass keeps the
	 * PlayerVariables type argument available at runtime.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * The provider class also listens on the Forge bus, for capability attachment.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		/**
		 * Attaches a new provider, and so a new default PlayerVariables, to every Player entity
		 * under the creraces:player_variables key; other entities get nothing.
		 */
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * There is one final object per provider, and the LazyOptional always hands out this same
		 * instance. Sync and clone therefore mutate it field by field instead of replacing it.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		/**
		 * Answers only for PLAYER_VARIABLES_CAPABILITY; the side argument is ignored.
		 */
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saving and loading of the capability go straight through writeNBT and readNBT.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player state; any new field needs matching entries in writeNBT, readNBT, clonePlayer and
	 * the PlayerVariablesSyncMessage handler.
	 */
	public static class PlayerVariables {
		public double IsRace = 0;
		public double IsRace2 = 0;
		public double Faction = 0;
		public double RaceRanking = 0;
		public double ResourceBar = 0;
		public double PCD = 0;
		public double A1CD = 0;
		public double A2CD = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public double PassiveCooldown = 0;
		public double PassiveStacks = 0;
		public double RaceAbilityToggle = 0;
		public double RaceAbilityKeep = 0;
		public double RaceStyle = 0;
		public double SkillSelect = 0;
		public double SkillPoints = 0;
		public double AP = 0;
		public double AD = 0;
		public double AH = 0;
		public double CR = 0;
		public double Mana = 0;
		public double Energy = 0;
		public double Rage = 0;
		public double Grit = 0;
		public double Size = 0;
		public double Coins = 0;
		public double ItemStacks = 0;
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double px = 0;
		public double py = 0;
		public double pz = 0;
		public double numNumpad = 0;
		public double InGUI = 0;
		public double Dimension = 0;
		public double TempValue1 = 0;
		public double TempValue2 = 0;
		public double TempValue3 = 0;
		public double TempValue4 = 0;
		public boolean HasChoosenRace = false;
		public boolean HasChoosenSubRace = false;
		public boolean showSecretNumpad = false;
		public boolean RaceUpdate = false;
		/**
		 * These two default to true, and readNBT leaves them unchanged when the tag lacks the key,
		 * so a tag without them shows both overlays.
		 */
		public boolean ShowRaceOverlay = true;
		public boolean ShowCDOverlay = true;
		public boolean HumanCheck = false;
		// a non-empty default: a player and its summons share it, and plain mobs (no team) are foes
		public String raceTeam = "player";
		public String RaceString = "";
		public double Karma = 0;
		public double ButtonPos = 0;
		public double PocketSize = 0;
		public boolean HasPocket = false;
		public boolean UseHints = false;
		public boolean TrailState = false;
		public String Trail = "";

		/**
		 * Sends this whole object to the given player only; for any entity that is not a
		 * ServerPlayer it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds a new compound tag with one key per field, named exactly as the field; readNBT
		 * and the network message both depend on these names.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("IsRace", IsRace);
			nbt.m_128347_("IsRace2", IsRace2);
			nbt.m_128347_("Faction", Faction);
			nbt.m_128347_("RaceRanking", RaceRanking);
			nbt.m_128347_("ResourceBar", ResourceBar);
			nbt.m_128347_("PCD", PCD);
			nbt.m_128347_("A1CD", A1CD);
			nbt.m_128347_("A2CD", A2CD);
			nbt.m_128347_("UltimateCooldown", UltimateCooldown);
			nbt.m_128347_("UltimateCooldown2", UltimateCooldown2);
			nbt.m_128347_("PassiveCooldown", PassiveCooldown);
			nbt.m_128347_("PassiveStacks", PassiveStacks);
			nbt.m_128347_("RaceAbilityToggle", RaceAbilityToggle);
			nbt.m_128347_("RaceAbilityKeep", RaceAbilityKeep);
			nbt.m_128347_("RaceStyle", RaceStyle);
			nbt.m_128347_("SkillSelect", SkillSelect);
			nbt.m_128347_("SkillPoints", SkillPoints);
			nbt.m_128347_("AP", AP);
			nbt.m_128347_("AD", AD);
			nbt.m_128347_("AH", AH);
			nbt.m_128347_("CR", CR);
			nbt.m_128347_("Mana", Mana);
			nbt.m_128347_("Energy", Energy);
			nbt.m_128347_("Rage", Rage);
			nbt.m_128347_("Grit", Grit);
			nbt.m_128347_("Size", Size);
			nbt.m_128347_("Coins", Coins);
			nbt.m_128347_("ItemStacks", ItemStacks);
			nbt.m_128347_("dx", dx);
			nbt.m_128347_("dy", dy);
			nbt.m_128347_("dz", dz);
			nbt.m_128347_("px", px);
			nbt.m_128347_("py", py);
			nbt.m_128347_("pz", pz);
			nbt.m_128347_("numNumpad", numNumpad);
			nbt.m_128347_("InGUI", InGUI);
			nbt.m_128347_("Dimension", Dimension);
			nbt.m_128347_("TempValue1", TempValue1);
			nbt.m_128347_("TempValue2", TempValue2);
			nbt.m_128347_("TempValue3", TempValue3);
			nbt.m_128347_("TempValue4", TempValue4);
			nbt.m_128379_("HasChoosenRace", HasChoosenRace);
			nbt.m_128379_("HasChoosenSubRace", HasChoosenSubRace);
			nbt.m_128379_("showSecretNumpad", showSecretNumpad);
			nbt.m_128379_("RaceUpdate", RaceUpdate);
			nbt.m_128379_("ShowRaceOverlay", ShowRaceOverlay);
			nbt.m_128379_("ShowCDOverlay", ShowCDOverlay);
			nbt.m_128379_("HumanCheck", HumanCheck);
			nbt.m_128359_("raceTeam", raceTeam);
			nbt.m_128359_("RaceString", RaceString);
			nbt.m_128347_("Karma", Karma);
			nbt.m_128347_("ButtonPos", ButtonPos);
			nbt.m_128347_("PocketSize", PocketSize);
			nbt.m_128379_("HasPocket", HasPocket);
			nbt.m_128379_("UseHints", UseHints);
			nbt.m_128379_("TrailState", TrailState);
			nbt.m_128359_("Trail", Trail);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// The tag must be a CompoundTag; any other Tag type makes this cast throw
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) Tag;
			IsRace = nbt.m_128459_("IsRace");
			IsRace2 = nbt.m_128459_("IsRace2");
			Faction = nbt.m_128459_("Faction");
			RaceRanking = nbt.m_128459_("RaceRanking");
			ResourceBar = nbt.m_128459_("ResourceBar");
			PCD = nbt.m_128459_("PCD");
			A1CD = nbt.m_128459_("A1CD");
			A2CD = nbt.m_128459_("A2CD");
			UltimateCooldown = nbt.m_128459_("UltimateCooldown");
			UltimateCooldown2 = nbt.m_128459_("UltimateCooldown2");
			PassiveCooldown = nbt.m_128459_("PassiveCooldown");
			PassiveStacks = nbt.m_128459_("PassiveStacks");
			RaceAbilityToggle = nbt.m_128459_("RaceAbilityToggle");
			RaceAbilityKeep = nbt.m_128459_("RaceAbilityKeep");
			RaceStyle = nbt.m_128459_("RaceStyle");
			SkillSelect = nbt.m_128459_("SkillSelect");
			SkillPoints = nbt.m_128459_("SkillPoints");
			AP = nbt.m_128459_("AP");
			AD = nbt.m_128459_("AD");
			AH = nbt.m_128459_("AH");
			CR = nbt.m_128459_("CR");
			Mana = nbt.m_128459_("Mana");
			Energy = nbt.m_128459_("Energy");
			Rage = nbt.m_128459_("Rage");
			Grit = nbt.m_128459_("Grit");
			Size = nbt.m_128459_("Size");
			Coins = nbt.m_128459_("Coins");
			ItemStacks = nbt.m_128459_("ItemStacks");
			dx = nbt.m_128459_("dx");
			dy = nbt.m_128459_("dy");
			dz = nbt.m_128459_("dz");
			px = nbt.m_128459_("px");
			py = nbt.m_128459_("py");
			pz = nbt.m_128459_("pz");
			numNumpad = nbt.m_128459_("numNumpad");
			InGUI = nbt.m_128459_("InGUI");
			Dimension = nbt.m_128459_("Dimension");
			TempValue1 = nbt.m_128459_("TempValue1");
			TempValue2 = nbt.m_128459_("TempValue2");
			TempValue3 = nbt.m_128459_("TempValue3");
			TempValue4 = nbt.m_128459_("TempValue4");
			HasChoosenRace = nbt.m_128471_("HasChoosenRace");
			HasChoosenSubRace = nbt.m_128471_("HasChoosenSubRace");
			showSecretNumpad = nbt.m_128471_("showSecretNumpad");
			RaceUpdate = nbt.m_128471_("RaceUpdate");
			// Three keys are read only when m_128441_ is true for them: the two overlay flags and
			// raceTeam. An absent key keeps the initializer (true, true, "player"), while all
			// other fields are assigned unconditionally.
			if (nbt.m_128441_("ShowRaceOverlay"))
				ShowRaceOverlay = nbt.m_128471_("ShowRaceOverlay");
			if (nbt.m_128441_("ShowCDOverlay"))
				ShowCDOverlay = nbt.m_128471_("ShowCDOverlay");
			HumanCheck = nbt.m_128471_("HumanCheck");
			if (nbt.m_128441_("raceTeam"))
				raceTeam = nbt.m_128461_("raceTeam");
			RaceString = nbt.m_128461_("RaceString");
			Karma = nbt.m_128459_("Karma");
			ButtonPos = nbt.m_128459_("ButtonPos");
			PocketSize = nbt.m_128459_("PocketSize");
			HasPocket = nbt.m_128471_("HasPocket");
			UseHints = nbt.m_128471_("UseHints");
			TrailState = nbt.m_128471_("TrailState");
			Trail = nbt.m_128461_("Trail");
		}
	}

	/**
	 * Carries one player's full state as a single compound tag; it is acted on only on the client.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoding fills a fresh PlayerVariables, never the live capability; the handler copies
		 * from it later.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * The tag from writeNBT is cast back to CompoundTag, which writeNBT always builds.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// On the client the local player's capability is looked up; if it is absent, the
				// copies land in a throwaway default object and are lost.
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					// The copy goes field by field into the existing instance, since the
					// provider's object cannot be replaced; this list must stay in step with
					// clonePlayer and writeNBT.
					variables.IsRace = message.data.IsRace;
					variables.IsRace2 = message.data.IsRace2;
					variables.Faction = message.data.Faction;
					variables.RaceRanking = message.data.RaceRanking;
					variables.ResourceBar = message.data.ResourceBar;
					variables.PCD = message.data.PCD;
					variables.A1CD = message.data.A1CD;
					variables.A2CD = message.data.A2CD;
					variables.UltimateCooldown = message.data.UltimateCooldown;
					variables.UltimateCooldown2 = message.data.UltimateCooldown2;
					variables.PassiveCooldown = message.data.PassiveCooldown;
					variables.PassiveStacks = message.data.PassiveStacks;
					variables.RaceAbilityToggle = message.data.RaceAbilityToggle;
					variables.RaceAbilityKeep = message.data.RaceAbilityKeep;
					variables.RaceStyle = message.data.RaceStyle;
					variables.SkillSelect = message.data.SkillSelect;
					variables.SkillPoints = message.data.SkillPoints;
					variables.AP = message.data.AP;
					variables.AD = message.data.AD;
					variables.AH = message.data.AH;
					variables.CR = message.data.CR;
					variables.Mana = message.data.Mana;
					variables.Energy = message.data.Energy;
					variables.Rage = message.data.Rage;
					variables.Grit = message.data.Grit;
					variables.Size = message.data.Size;
					variables.Coins = message.data.Coins;
					variables.ItemStacks = message.data.ItemStacks;
					variables.dx = message.data.dx;
					variables.dy = message.data.dy;
					variables.dz = message.data.dz;
					variables.px = message.data.px;
					variables.py = message.data.py;
					variables.pz = message.data.pz;
					variables.numNumpad = message.data.numNumpad;
					variables.InGUI = message.data.InGUI;
					variables.Dimension = message.data.Dimension;
					variables.TempValue1 = message.data.TempValue1;
					variables.TempValue2 = message.data.TempValue2;
					variables.TempValue3 = message.data.TempValue3;
					variables.TempValue4 = message.data.TempValue4;
					variables.HasChoosenRace = message.data.HasChoosenRace;
					variables.HasChoosenSubRace = message.data.HasChoosenSubRace;
					variables.showSecretNumpad = message.data.showSecretNumpad;
					variables.RaceUpdate = message.data.RaceUpdate;
					variables.ShowRaceOverlay = message.data.ShowRaceOverlay;
					variables.ShowCDOverlay = message.data.ShowCDOverlay;
					variables.HumanCheck = message.data.HumanCheck;
					variables.raceTeam = message.data.raceTeam;
					variables.RaceString = message.data.RaceString;
					variables.Karma = message.data.Karma;
					variables.ButtonPos = message.data.ButtonPos;
					variables.PocketSize = message.data.PocketSize;
					variables.HasPocket = message.data.HasPocket;
					variables.UseHints = message.data.UseHints;
					variables.TrailState = message.data.TrailState;
					variables.Trail = message.data.Trail;
				}
			});
			// The packet is marked handled immediately, before the queued copy runs.
			context.setPacketHandled(true);
		}
	}
}
