// Stand-in for Epic Fight's Meshes: the humanoid meshes (ALEX has slim arms).
package yesman.epicfight.api.client.model;

import yesman.epicfight.client.mesh.HumanoidMesh;

public class Meshes {
    public static final HumanoidMesh BIPED = new HumanoidMesh("biped");
    public static final HumanoidMesh ALEX = new HumanoidMesh("alex");
}
